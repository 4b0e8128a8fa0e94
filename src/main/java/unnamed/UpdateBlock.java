/*
 * Recomposes a droplet container from captured arguments: the stored modifier and content are
 * passed on each invoke together with the Composer the runtime supplies.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart blocks: recompose a composable with the arguments it was last given. Kind 2: DropletContainer. */
public final class UpdateBlock implements Function2 {
    public final Object modifier;
    public final Object content;
    public final int changed;
    public final byte kind;

    public UpdateBlock(Object modifier, Object content, int changed, byte kind) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The first argument is the Composer and the second is not read; 1 is OR'ed into the
        // stored changed mask before updateChangedFlags, the usual form for a restarted call.
        DropletEffects.DropletContainer((Modifier) this.modifier, (KeyedComposable) this.content, (Composer) o,
                RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
