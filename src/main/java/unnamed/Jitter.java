package unnamed;

// The horizontal placing of a scene's mirrored lanes (ShapeDrawer2.jitterValue): lane 0 places a fraction of the
// width from the left edge, the other lane the same fraction from the right edge.
public final class Jitter {
    public final float width;
    // What a fraction is scaled by: the width.
    public final float amount;

    public Jitter(float width) {
        this.width = width;
        this.amount = width;
    }

    // The fraction placed from the right edge.
    public final float apply(float fraction) {
        return width - fraction * width;
    }
}
