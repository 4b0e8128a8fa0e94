// Stand-in: gltfio's FilamentInstance (the renderer is not served here): the asset's animator and material instances.
package com.google.android.filament.gltfio;

import com.google.android.filament.MaterialInstance;

public class FilamentInstance {
    private final FilamentAsset asset;

    FilamentInstance(FilamentAsset asset) {
        this.asset = asset;
    }

    public FilamentAsset getAsset() {
        return asset;
    }

    public Animator getAnimator() {
        return asset.animator;
    }

    public MaterialInstance[] getMaterialInstances() {
        return asset.materials.clone();
    }
}
