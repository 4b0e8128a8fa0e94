package unnamed;

/** Where the arena sits on the screen (packed offset of its top-left), for those that place things over it. */
public interface PositionSource {
    long position();
}
