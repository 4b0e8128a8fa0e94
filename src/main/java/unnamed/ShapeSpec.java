package unnamed;

/**
 * How much of the next theme's backdrop shows while the lead spits it out (WaveRenderer.selectShape,
 * LayoutRenderer): none, all of it, a vertical strip of half-width radius about centerX, or a disc
 * of radius about (centerX, centerY).
 */
public final class ShapeSpec {
    public static final ShapeSpec EMPTY = new ShapeSpec(RevealKind.None, 0.0f, 0.0f, 0.0f);
    public static final ShapeSpec FULL = new ShapeSpec(RevealKind.All, 0.0f, 0.0f, 0.0f);

    public final RevealKind kind;
    public final float centerX;
    public final float centerY;
    public final float radius;

    public ShapeSpec(RevealKind kind, float centerX, float centerY, float radius) {
        this.kind = kind;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }
}
