package unnamed;

import kotlin.jvm.functions.Function0;

/** The app's composition locals. */
public final class ThemeLocals {
    // Until a theme provides its own: the default Material light scheme's primary and on-surface colours.
    public static final ModeNodeFactory COLORS = new ModeNodeFactory((Function0) () -> new ThemeColors(0xFF6750A4L << 32, 0xFF1D1B20L << 32), (byte) 1);

    private ThemeLocals() {
    }
}
