package unnamed;

/** The app's colours as packed Compose colours (ThemeLocals.COLORS provides them). */
public final class ThemeColors {
    public final long primary;
    public final long content;

    public ThemeColors(long primary, long content) {
        this.primary = primary;
        this.content = content;
    }

    public long getPrimary() {
        return this.primary;
    }

    // The colour of icons and text on the app's surfaces.
    public long contentColor() {
        return this.content;
    }
}
