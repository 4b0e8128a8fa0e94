package unnamed;

/** The hat of the theme the Home arena shows (FrameRenderer sets it each frame), for what dresses the slimes elsewhere. */
public final class ThemeHolder {
    public static Hat current;

    private ThemeHolder() {
    }
}
