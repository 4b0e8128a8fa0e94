// Adapter: the tree's remember { MutableInteractionSource() } helper (StateUtils, RuntimeHelpers.rememberInteractionEvents), handed on to androidx.compose.foundation.interaction.
package unnamed;

import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class StateUtils {
    private StateUtils() {
    }

    // The body of remember { MutableInteractionSource() } once the slot was found empty.
    public static MutableInteractionSource rememberInteractionEvents(Composer composer) {
        MutableInteractionSource source = InteractionSourceKt.MutableInteractionSource();
        composer.updateRememberedValue(source);
        return source;
    }
}
