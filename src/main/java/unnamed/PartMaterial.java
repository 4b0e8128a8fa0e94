package unnamed;

/**
 * The material of one costume part. Colours are ARGB in the low 32 bits. mask is the compiled
 * default-argument mask: bit i set means argument i takes its default (roughness 0.5, metallic 0,
 * no sheen, no texture, no emissive colour, alpha 1).
 */
public final class PartMaterial {
    public final long color;
    public final float roughness;
    public final float metallic;
    public final Long sheenColor;
    public final TextureSpec texture;
    public final Long emissive;
    public final float alpha;

    public PartMaterial(long color, float roughness, float metallic, Long sheenColor, TextureSpec texture, Long emissive, float alpha, int mask) {
        this.color = color;
        this.roughness = (mask & 2) != 0 ? 0.5F : roughness;
        this.metallic = (mask & 4) != 0 ? 0.0F : metallic;
        this.sheenColor = (mask & 8) != 0 ? null : sheenColor;
        this.texture = (mask & 16) != 0 ? null : texture;
        this.emissive = (mask & 32) != 0 ? null : emissive;
        this.alpha = (mask & 64) != 0 ? 1.0F : alpha;
    }
}
