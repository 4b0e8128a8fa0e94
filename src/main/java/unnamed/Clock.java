package unnamed;

/** The frame clock of the arena's loop (FrameRenderer): the last frame's time in nanoseconds, negative before the first. */
public final class Clock {
    public long lastTime = -1L;
}
