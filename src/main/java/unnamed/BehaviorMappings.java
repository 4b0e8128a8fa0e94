package unnamed;

/**
 * How the arena's drawers group the move's phases (by MovePhase ordinal): 1 the next theme being
 * spat out, 2 and 3 the next theme showing, 4 the text all eaten, 5 to 8 the text as it was, 9 the
 * text jostled by the brawl, 10 the text being eaten.
 */
public final class BehaviorMappings {
    public static final int[] PHASES = {5, 9, 6, 7, 8, 10, 4, 1, 2, 3};

    private BehaviorMappings() {
    }
}
