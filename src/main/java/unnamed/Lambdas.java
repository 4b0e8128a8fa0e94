package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.PaletteKt;

/** Shared composable lambdas (icons of settings rows). */
public final class Lambdas {
    public static final KeyedComposable themeIcon = new KeyedComposable(-753245811, false, new DropletIcon(PaletteKt.getPalette(Icons.Rounded.INSTANCE), null));

    private Lambdas() {
    }
}
