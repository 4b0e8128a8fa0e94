// Alias: the tree's ReadingDirection.Rtl/Ltr constants (compared 15 times in LayoutDirectionMapper), the real androidx.compose.ui.unit.LayoutDirection values; the type is mended to LayoutDirection.
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class ReadingDirection {
    public static final LayoutDirection Ltr = LayoutDirection.Ltr;
    public static final LayoutDirection Rtl = LayoutDirection.Rtl;

    private ReadingDirection() {
    }
}
