package unnamed;

/**
 * One bite of the status text while the four eat (Move.events): which character (actor) eats
 * which glyphs (notes), starting their flight at threshold seconds into Eat. They reach the mouth
 * 0.3 s later: that is when the bite counts (time) and when the glyphs show in the eater's body
 * (activation).
 */
public final class TrackEvent {
    public final int actor;
    public final int[] notes;
    public final float threshold;

    public TrackEvent(int actor, int[] notes, float threshold) {
        this.actor = actor;
        this.notes = notes;
        this.threshold = threshold;
    }

    public float time() {
        return threshold + 0.3f;
    }

    public float activation() {
        return threshold + 0.3f;
    }
}
