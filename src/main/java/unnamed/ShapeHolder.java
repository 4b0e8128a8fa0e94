package unnamed;

/**
 * Holds a single shape model.
 */
public final class ShapeHolder {
    public final ShapeModel shape;

    /**
     * Stores the given model as-is, with no null check.
     */
    public ShapeHolder(ShapeModel shape) {
        this.shape = shape;
    }
}
