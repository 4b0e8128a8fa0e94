// Stand-in: gltfio's UbershaderProvider (the renderer is not served here): the asset loader names each material
// instance after its glTF material.
package com.google.android.filament.gltfio;

import com.google.android.filament.Engine;

public class UbershaderProvider implements MaterialProvider {
    public UbershaderProvider(Engine engine) {
    }

    @Override
    public void destroyMaterials() {
    }

    @Override
    public void destroy() {
    }
}
