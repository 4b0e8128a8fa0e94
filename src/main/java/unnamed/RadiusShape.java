package unnamed;

// A circle a draw cache built for its size (CacheDrawShapes.forRadius): the outline a draw block clips to.
public final class RadiusShape {
    public final PathBuilder path;

    public RadiusShape(PathBuilder path) {
        this.path = path;
    }
}
