// Adapter: the tree's dark-theme test (ThemeUtils.isDark), handed on to foundation's isSystemInDarkTheme.
package unnamed;

import androidx.compose.foundation.DarkThemeKt;

public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static boolean isDark(Composer composer) {
        return DarkThemeKt.isSystemInDarkTheme(composer.real, 0);
    }
}
