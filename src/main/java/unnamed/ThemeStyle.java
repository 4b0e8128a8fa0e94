package unnamed;

/**
 * The light of a theme: where it sits as fractions of the arena's width and height (the sun of the
 * backdrop), how strong its glow and the characters' shadows are, its colour and the ambient colour.
 */
public final class ThemeStyle {
    public final float xFraction;
    public final float yFraction;
    public final float intensity;
    public final long color;
    public final long detail;

    public ThemeStyle(float xFraction, float yFraction, float intensity, long color, long detail) {
        this.xFraction = xFraction;
        this.yFraction = yFraction;
        this.intensity = intensity;
        this.color = color;
        this.detail = detail;
    }
}
