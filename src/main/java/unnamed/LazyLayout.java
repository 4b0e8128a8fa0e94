package unnamed;

/**
 * Which theme the 3D arena's overlay shows (FrameRenderer): the theme it starts from, the one it
 * goes to, how much of the latter the reveal (spec) shows, and the weight that picks the nearer.
 */
public final class LazyLayout {
    public final int startIndex;
    public final int endIndex;
    public final ShapeSpec spec;
    public final float weight;

    public LazyLayout(int startIndex, int endIndex, ShapeSpec spec, float weight) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.spec = spec;
        this.weight = weight;
    }
}
