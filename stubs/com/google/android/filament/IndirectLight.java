// Stand-in: Filament's IndirectLight (the renderer is not served here): its reflections cubemap and intensity.
package com.google.android.filament;

/**
 * Only the reflections cubemap and intensity are kept; irradiance ignores its bands and
 * coefficients, which Filament uses for diffuse lighting.
 */
public class IndirectLight {
    private final Texture reflections;
    private final float intensity;

    IndirectLight(Texture reflections, float intensity) {
        this.reflections = reflections;
        this.intensity = intensity;
    }

    public Texture getReflectionsTexture() {
        return reflections;
    }

    public float getIntensity() {
        return intensity;
    }

    public static class Builder {
        private Texture reflections;
        private float intensity = 30000.0f;

        public Builder reflections(Texture cubemap) {
            reflections = cubemap;
            return this;
        }

        public Builder irradiance(int bands, float[] sh) {
            return this;
        }

        public Builder intensity(float intensity) {
            this.intensity = intensity;
            return this;
        }

        public IndirectLight build(Engine engine) {
            return new IndirectLight(reflections, intensity);
        }
    }
}
