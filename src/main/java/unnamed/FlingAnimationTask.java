/*
 * Restart lambda that calls ProfileSettingsUi.Content again with the stored reverse, velocity and
 * decay values and the given Composer, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlingAnimationTask implements Function2 {
    public final boolean reverse;
    public final float velocity;
    public final KeyedComposable decay;
    public final int flags;

    public FlingAnimationTask(boolean reverse, float velocity, KeyedComposable decay, int flags) {
        this.reverse = reverse;
        this.velocity = velocity;
        this.decay = decay;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composeContext = (Composer) composer;
        // The lowest bit is set on the stored flags before updateChangedFlags adjusts them for
        // this call.
        ProfileSettingsUi.Content(this.reverse, this.velocity, this.decay, composeContext, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
