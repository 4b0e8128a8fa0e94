// Stand-in: Filament's Texture (the renderer is not served here): its size and how many images were uploaded to it.
package com.google.android.filament;

/**
 * Only size, level count, target and a count of uploads are kept, with no pixel data. Format and
 * usage are ignored, and generateMipmaps does nothing, where Filament fills the lower mip levels.
 */
public class Texture {
    public enum Sampler { SAMPLER_2D, SAMPLER_CUBEMAP }

    public enum InternalFormat { RGBA8, SRGB8_A8, R11F_G11F_B10F }

    private final int width;
    private final int height;
    private final int levels;
    private final Sampler sampler;
    private int uploads;

    Texture(int width, int height, int levels, Sampler sampler) {
        this.width = width;
        this.height = height;
        this.levels = levels;
        this.sampler = sampler;
    }

    public int getWidth(int level) {
        return Math.max(1, width >> level);
    }

    public int getHeight(int level) {
        return Math.max(1, height >> level);
    }

    public int getLevels() {
        return levels;
    }

    public Sampler getTarget() {
        return sampler;
    }

    public void generateMipmaps(Engine engine) {
    }

    /** Images uploaded so far (TextureHelper.setBitmap). */
    public int getUploadCount() {
        return uploads;
    }

    void upload() {
        uploads++;
    }

    public static class Builder {
        private int width = 1;
        private int height = 1;
        private int levels = 1;
        private Sampler sampler = Sampler.SAMPLER_2D;

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder levels(int levels) {
            this.levels = levels;
            return this;
        }

        public Builder sampler(Sampler sampler) {
            this.sampler = sampler;
            return this;
        }

        public Builder usage(int usage) {
            return this;
        }

        public Builder format(InternalFormat format) {
            return this;
        }

        public Texture build(Engine engine) {
            Texture texture = new Texture(width, height, levels, sampler);
            engine.textures.add(texture);
            return texture;
        }
    }

    /** For TextureHelper, which lives in another package. */
    public static void markUploaded(Texture texture) {
        texture.upload();
    }
}
