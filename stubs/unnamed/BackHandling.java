// Adapter: activity-compose BackHandler as the tree's Kotlin calls it (BackHandling.handle), handed on to androidx.activity.compose.
package unnamed;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.activity.compose.BackHandlerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackHandling {
    private BackHandling() {
    }

    // owner is LocalOnBackPressedDispatcherOwner.current, which BackHandler reads itself; the third argument is always
    // defaulted (defaults bit 4).
    public static void handle(OnBackPressedDispatcherOwner owner, boolean enabled, Object unused, Function0<Unit> onBack,
            Composer composer, int changed, int defaults) {
        BackHandlerKt.BackHandler(enabled, onBack, composer.real, 0, 0);
    }
}
