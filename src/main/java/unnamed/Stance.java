package unnamed;

/**
 * How the lead spits out the next theme (CharacterAnimator.applyHandoffPose, WaveRenderer): a
 * band sweeping out from it, a ring growing from a disc, a burst at a point, a sweep across.
 */
public enum Stance {
    Band,
    Ring,
    Point,
    Sweep;

    public static final EnumList all = new EnumList(values());
}
