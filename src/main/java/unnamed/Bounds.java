package unnamed;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;

public final class Bounds {
    public Modifier start;
    public Modifier end;

    /**
     * Builds a CombinedModifier from the current start and end.
     */
    public static Modifier asRange(Bounds bounds) {
        return new CombinedModifier(bounds.start, bounds.end);
    }
}
