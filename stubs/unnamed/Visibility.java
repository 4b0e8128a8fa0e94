// Adapter: AnimatedVisibility(MutableTransitionState) as the tree's plain Kotlin composables call it (Visibility.animated), handed on to androidx.compose.animation.
package unnamed;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class Visibility {
    private Visibility() {
    }

    // content is a tree block taking (AnimatedVisibilityScope, Composer, Integer); the masks are AnimatedVisibility's own.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void animated(MutableTransitionState<Boolean> visibleState, Modifier modifier, EnterTransition enter,
            ExitTransition exit, String label, Object content, Composer composer, int changed, int defaults) {
        AnimatedVisibilityKt.AnimatedVisibility(visibleState, modifier, enter, exit, label,
                (Function3) KeyedComposable.toReal(content), composer.real, changed, defaults);
    }
}
