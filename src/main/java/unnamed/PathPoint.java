package unnamed;

/** A vertex of WaveGeometry's path: its position, its unit normal and the path length up to it. */
public final class PathPoint {
    public final float x;
    public final float y;
    public final float normalX;
    public final float normalY;
    public final float distance;

    public PathPoint(float x, float y, float normalX, float normalY, float distance) {
        this.x = x;
        this.y = y;
        this.normalX = normalX;
        this.normalY = normalY;
        this.distance = distance;
    }
}
