// Adapter: LocalOnBackPressedDispatcherOwner.current for the tree's plain Kotlin composables (BackAccess.current), handed on to androidx.activity.compose.
package unnamed;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;

public final class BackAccess {
    private BackAccess() {
    }

    public static OnBackPressedDispatcherOwner current(Composer composer) {
        return LocalOnBackPressedDispatcherOwner.INSTANCE.getCurrent(composer.real, 6);
    }
}
