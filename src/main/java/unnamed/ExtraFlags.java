package unnamed;

/**
 * The 3D arena overlay's reveal: how far it has come (progress) and where a point of the arena
 * lies on the overlay (transform: an offset and a scale, identity by default).
 */
public final class ExtraFlags {
    public float progress;
    public long offset;
    public float scale = 1.0f;

    public long transform(long point) {
        return BitPacker.plus(BitPacker.scale(scale, point), offset);
    }
}
