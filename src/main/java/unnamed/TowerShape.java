package unnamed;

/** A built dome of the Russia backdrop: its outline, its spec and the box around it. */
public final class TowerShape {
    public final PathBuilder path;
    public final DomeSpec spec;
    public final BoundsRect bounds;

    public TowerShape(PathBuilder path, DomeSpec spec, BoundsRect bounds) {
        this.path = path;
        this.spec = spec;
        this.bounds = bounds;
    }
}
