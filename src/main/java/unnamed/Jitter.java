package unnamed;

// The horizontal placing of a scene's decor (ShapeBuilders.jitterValue, SketchPainter). The arena's 3D overlay keeps
// side strips of amount = the layout's x fraction of the width on both edges, and a middle band between its y
// fraction of the width from either edge. Lane 0 places a fraction of the side strip from the left edge, the other
// lane the same fraction from the right edge.
public final class Jitter {
    public final float width;
    public final float height;
    // What a fraction is scaled by: the side strip's width.
    public final float amount;
    // The middle band's left edge.
    public final float middleLeft;

    public Jitter(float width) {
        this(width, 0.0f, new Offset2F(1.0f, 0.0f));
    }

    public Jitter(float width, float height, Offset2F layout) {
        this.width = width;
        this.height = height;
        this.amount = layout.offsetX * width;
        this.middleLeft = layout.offsetY * width;
    }

    // The fraction placed from the right edge.
    public final float apply(float fraction) {
        return width - fraction * amount;
    }

    // The floor line the decor stands on.
    public final float floorY() {
        return height * 0.985f;
    }

    // A fraction of the side strip from the left edge.
    public final float sideX(float fraction) {
        return fraction * amount;
    }

    // A fraction of the middle band.
    public final float middleX(float fraction) {
        return middleLeft + fraction * (width - 2.0f * middleLeft);
    }
}
