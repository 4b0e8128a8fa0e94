package unnamed;

public final class ShapeElement extends Element implements Drawable {
    public final LayerHandle layer;
    public float alpha;
    public ShapeGroup parent;
    public au fill;
    public DrawState drawState;

    public ShapeElement(float alpha, au fill, DrawState drawState) {
        this.alpha = alpha;
        this.fill = fill;
        this.drawState = drawState;
        // The element creates and attaches its own layer in the constructor; layer keeps that
        // handle.
        LayerViewportState state = new LayerViewportState(this, (byte) 11);
        LayerHandle child = new LayerHandle(new LayerSpec(), state);
        attachLayer(child);
        this.layer = child;
    }

    /**
     * Never reports itself clipped or hidden.
     */
    @Override
    public final boolean isClipped() {
        return false;
    }

    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final void applyTo(PropertyReceiver receiver) {
        // Properties come only from drawState.
        ShapeHelper.apply(receiver, this.drawState);
    }
}
