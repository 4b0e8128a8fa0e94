package unnamed;

/**
 * The four's formation: its kind (formation, a PoseKind), each one's world x (xs, float[4]) and
 * depth (ys, float[4]). The tag is the build's lambda-class tag and means nothing here.
 */
public final class CanvasState {
    public final Object formation;
    public final Object xs;
    public final Object ys;

    public CanvasState(Object formation, Object xs, Object ys, byte tag) {
        this.formation = formation;
        this.xs = xs;
        this.ys = ys;
    }
}
