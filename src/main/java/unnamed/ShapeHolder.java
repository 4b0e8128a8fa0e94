package unnamed;

/**
 * Holds a single shape model.
 */
public final class ShapeHolder {
    public final ShapeSet shape;

    /**
     * Stores the given model as-is, with no null check.
     */
    public ShapeHolder(ShapeSet shape) {
        this.shape = shape;
    }
}
