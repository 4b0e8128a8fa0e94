package unnamed;

/** A label kept by the label layout, between left and right, with its top. */
public final class PlacedLabel {
    public final Object label;
    public final float left;
    public final float right;
    public final float top;

    public PlacedLabel(Object label, float left, float right, float top) {
        this.label = label;
        this.left = left;
        this.right = right;
        this.top = top;
    }
}
