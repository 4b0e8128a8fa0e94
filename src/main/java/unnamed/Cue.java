package unnamed;

/** What else happens while the four eat (CharacterAnimator, phase Eat): a shout, a toss, hops, the lead gulping. */
public enum Cue {
    Shout,
    Toss,
    Hops,
    Gulp;

    public static final EnumList all = new EnumList(values());
}
