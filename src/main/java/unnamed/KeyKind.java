package unnamed;

/** The haptic cues of a move (FrameRenderer): a tick, a heavy thud, a confirm. */
public enum KeyKind {
    Tick,
    Thud,
    Confirm
}
