package unnamed;

/** How the others help the choking lead (CharacterAnimator.applyMovePose): not at all, a Heimlich squeeze, a lift, a dance, a strike, or a domino run. */
public enum MoveKind {
    Watch,
    Heimlich,
    Lift,
    Dance,
    Strike,
    Domino;

    public static final EnumList all = new EnumList(values());
}
