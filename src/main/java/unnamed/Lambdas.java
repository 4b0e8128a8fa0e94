/*
 * Two keyed composables, each wrapping a DropletIcon around a rounded Material icon: Palette for
 * one and Update for the other.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.PaletteKt;
import androidx.compose.material.icons.rounded.UpdateKt;

/** Shared composable lambdas (icons of settings rows). */
public final class Lambdas {
    public static final KeyedComposable themeIcon = new KeyedComposable(-753245811, false, new DropletIcon(PaletteKt.getPalette(Icons.Rounded.INSTANCE), null));
    public static final KeyedComposable settingIcon = new KeyedComposable(1834711251, false, new DropletIcon(UpdateKt.getUpdate(Icons.Rounded.INSTANCE), null));

    private Lambdas() {
    }
}
