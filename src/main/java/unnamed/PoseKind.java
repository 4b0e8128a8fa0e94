package unnamed;

/**
 * The four's formation between moves (CharacterAnimator): home row, scattered, a line, a climbing
 * line, two pairs chatting, and the chase (each with its own idle).
 */
public enum PoseKind {
    Home,
    Scatter,
    Line,
    Stairs,
    Pairs,
    Chase;

    public static final EnumList all = new EnumList(values());
}
