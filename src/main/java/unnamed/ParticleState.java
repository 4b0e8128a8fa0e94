package unnamed;

/** One icon particle: position, size and rotation in degrees. */
public final class ParticleState {
    public float x;
    public float y;
    public float size;
    public float rotation;
}
