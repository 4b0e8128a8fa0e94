package unnamed;

/** The box of a measured label. */
public final class TextBounds {
    public final float left;
    public final float top;
    public final float right;

    public TextBounds(float left, float top, float right) {
        this.left = left;
        this.top = top;
        this.right = right;
    }
}
