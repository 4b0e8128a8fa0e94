package unnamed;

/** A built dome of the Russia backdrop: its outline, its spec and the box around it. */
public final class TowerShape {
    public final PathBuilder path;
    public final DomeSpec spec;
    public final Cursor2 bounds;

    public TowerShape(PathBuilder path, DomeSpec spec, Cursor2 bounds) {
        this.path = path;
        this.spec = spec;
        this.bounds = bounds;
    }
}
