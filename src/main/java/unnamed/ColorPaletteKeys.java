package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ColorPaletteKeys {
    /** The screen's palette; the app provides it from its theme. */
    public static final ProvidableCompositionLocal<ColorPalette> LOCAL = CompositionLocalKt.staticCompositionLocalOf(() -> ColorPalette.LIGHT);

    private ColorPaletteKeys() {
    }
}
