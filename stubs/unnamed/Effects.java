// Adapter: the tree's effect helpers (Effects.launched/launchedPair/disposable/sideEffect), handed on to androidx.compose.runtime.EffectsKt.
package unnamed;

import androidx.compose.runtime.EffectsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// The blocks come typed under several spellings, so they are taken as Object: a suspend lambda (Function2 of
// CoroutineScope and Continuation), a DisposableEffectScope function (Function1) and a Function0.
@SuppressWarnings({"unchecked", "rawtypes"})
public final class Effects {
    private Effects() {
    }

    // LaunchedEffect(key) { block }; the tree passes the composer first here.
    public static void launched(Composer composer, Object block, Object key) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer.real, 0);
    }

    // LaunchedEffect(key1, key2) { block }.
    public static void launchedPair(Object key1, Object key2, Object block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, (Function2) block, composer.real, 0);
    }

    // DisposableEffect(key) { ... onDispose { } }.
    public static void disposable(Object key, Object block, Composer composer) {
        EffectsKt.DisposableEffect(key, (Function1) block, composer.real, 0);
    }

    // SideEffect { action }.
    public static void sideEffect(Object action, Composer composer) {
        EffectsKt.SideEffect((Function0) action, composer.real, 0);
    }
}
