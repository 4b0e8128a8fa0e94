package unnamed;

/** How high a move's flying glyphs arc, as a fraction of the arena's height (PathMath.pointAlong). */
public final class CurvePath {
    public final float lift;

    public CurvePath(float lift) {
        this.lift = lift;
    }
}
