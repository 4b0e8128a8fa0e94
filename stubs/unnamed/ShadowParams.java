// Stand-in: the inner shadow a ClippedShapeNode's provider gives (its library class is not in the tree): the offset
// (a packed DpOffset), the blur radius in dp, the colour (a packed Color) and the alpha.
package unnamed;

public final class ShadowParams {
    public final long offset;
    public final float radius;
    public final long color;
    public final float alpha;

    public ShadowParams(long offset, float radius, long color, float alpha) {
        this.offset = offset;
        this.radius = radius;
        this.color = color;
        this.alpha = alpha;
    }
}
