// Adapter: the Boolean composition local a popup provides to its content (LocalIsInPopupLayout of
// androidx.compose.ui.window).
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.window.AndroidPopup_androidKt;

public final class BooleanLocals {
    public static final ProvidableCompositionLocal<Boolean> flag = AndroidPopup_androidKt.getLocalIsInPopupLayout();

    private BooleanLocals() {
    }
}
