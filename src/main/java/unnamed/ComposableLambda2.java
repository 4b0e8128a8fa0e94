package unnamed;

/**
 * Captures the arguments of one itemContent call so it can be replayed with a new composer.
 */
public final class ComposableLambda2 implements ComposeBlock {
    public final String label;
    public final NodeProvider modifier;
    public final float elevation;
    public final float size;
    public final long shape;
    public final ItemColors colorSpec;
    public final int changedFlags;
    public final boolean selected;
    public final int index;

    public ComposableLambda2(String str, int i, boolean z, NodeProvider node, float elevation, float size, long shape, ItemColors itemColors, int i2) {
        this.label = str;
        this.index = i;
        this.selected = z;
        this.modifier = node;
        this.elevation = elevation;
        this.size = size;
        this.shape = shape;
        this.colorSpec = itemColors;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeContext context = (ComposeContext) composer;
        ((Integer) changed).getClass();
        // Forces the lowest bit on before updating the flags, so stored flags 4 become 5.
        int flags = ChangedFlags.updateChangedFlags(this.changedFlags | 1);
        LayoutCoordinateUtils.itemContent(this.label, this.index, this.selected, this.modifier, this.elevation, this.size, this.shape, this.colorSpec, context, flags);
        return UnitValue.INSTANCE;
    }
}
