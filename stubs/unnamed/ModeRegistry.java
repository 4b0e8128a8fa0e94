// Stand-in: the composition local of material3's shapes as ThemeSlots reads it (a holder of the tree's ShapeSet). The
// app itself reads its shapes from MaterialTheme; nothing provides this local, so it gives material3's default shapes.
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public final class ModeRegistry {
    private ModeRegistry() {
    }

    public static final ProvidableCompositionLocal modeFactory = new StaticProvidableCompositionLocal(new MeasureInit((byte) 17));
}
