// Stand-in: gltfio's MaterialProvider (the renderer is not served here).
package com.google.android.filament.gltfio;

public interface MaterialProvider {
    void destroyMaterials();

    void destroy();
}
