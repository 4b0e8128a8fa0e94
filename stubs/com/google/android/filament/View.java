// Stand-in: Filament's View (the renderer is not served here): it keeps the scene, camera, viewport and options it
// is given.
package com.google.android.filament;

/**
 * The scene, camera, viewport, blend mode, post-processing flag and color grading are kept. The
 * anti-aliasing, bloom, ambient occlusion, shadowing and dithering setters drop their arguments,
 * which Filament applies to the rendered frame.
 */
public class View {
    public enum BlendMode { OPAQUE, TRANSLUCENT }

    public enum AntiAliasing { NONE, FXAA }

    public enum Dithering { NONE, TEMPORAL }

    public static class MultiSampleAntiAliasingOptions {
        public boolean enabled;
        public int sampleCount = 4;
    }

    public static class BloomOptions {
        public boolean enabled;
    }

    public static class AmbientOcclusionOptions {
        public boolean enabled;
    }

    private Scene scene;
    private Camera camera;
    private Viewport viewport = new Viewport(0, 0, 0, 0);
    private BlendMode blendMode = BlendMode.OPAQUE;
    private boolean postProcessing = true;
    private ColorGrading colorGrading;

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    public Scene getScene() {
        return scene;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }

    public void setViewport(Viewport viewport) {
        this.viewport = viewport;
    }

    public Viewport getViewport() {
        return viewport;
    }

    public void setBlendMode(BlendMode blendMode) {
        this.blendMode = blendMode;
    }

    public BlendMode getBlendMode() {
        return blendMode;
    }

    public void setPostProcessingEnabled(boolean enabled) {
        postProcessing = enabled;
    }

    public boolean isPostProcessingEnabled() {
        return postProcessing;
    }

    public void setColorGrading(ColorGrading colorGrading) {
        this.colorGrading = colorGrading;
    }

    public void setMultiSampleAntiAliasingOptions(MultiSampleAntiAliasingOptions options) {
    }

    public void setAntiAliasing(AntiAliasing antiAliasing) {
    }

    public void setBloomOptions(BloomOptions options) {
    }

    public void setAmbientOcclusionOptions(AmbientOcclusionOptions options) {
    }

    public void setShadowingEnabled(boolean enabled) {
    }

    public void setDithering(Dithering dithering) {
    }
}
