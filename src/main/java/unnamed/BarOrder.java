package unnamed;

/**
 * The characters' places on the floor, left to right, by index: Chanh, Mochi, Bơ, Soda. The two on
 * the left face right and the two on the right face left (CharacterAnimator's look rule), and in
 * the sumo scene Chanh steps forward (+x) onto Mochi.
 */
public final class BarOrder {
    public static final int[] order = {3, 0, 1, 2};

    private BarOrder() {
    }
}
