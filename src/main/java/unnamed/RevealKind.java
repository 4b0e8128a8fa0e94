package unnamed;

/** The shape of a ShapeSpec's reveal: none, all, a strip, a disc. */
public enum RevealKind {
    None,
    All,
    Band,
    Disc
}
