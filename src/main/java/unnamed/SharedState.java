package unnamed;

/**
 * What the Home arena publishes each frame for what draws over the whole screen (the roaming
 * slimes): where its four characters stand on the screen and how big they are, once a tracker tells
 * where the arena is, and its layout unit.
 */
public final class SharedState {
    public static PositionSource tracker;
    public static final BitPacker[] positions = new BitPacker[4];
    public static final float[] scales = new float[4];
    public static float zoom;

    private SharedState() {
    }
}
