/*
 * Re-invokes one of two SumoWallpaper composables with the arguments captured at its previous run
 * when Compose restarts that scope. The kind byte alone picks the target, and every other captured
 * value is handed on unchanged. The changed argument Compose passes to invoke is ignored; only the
 * stored flags feed the rerun.
 */
package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of SumoWallpaper.renderSection (kind 1, flag = preferFade) and renderOverlay (kind 0, flag = handleBack). */
public final class SectionRestarter implements Function2<Composer, Integer, Unit> {
    private final SumoWallpaper host;
    private final MutableState<Object> visibleState;
    private final EnterTransition enter;
    private final ExitTransition exit;
    private final boolean showScrim;
    private final boolean flag;
    private final boolean useOverride;
    private final Function2<Object, Object, Object> content;
    /**
     * The change bits the first call received, reused on every restart rather than recomputed.
     */
    private final int flags;
    public final byte kind;

    public SectionRestarter(SumoWallpaper host, MutableState<Object> visibleState, EnterTransition enter, ExitTransition exit,
            boolean showScrim, boolean flag, boolean useOverride, Function2<Object, Object, Object> content, int flags, byte kind) {
        this.host = host;
        this.visibleState = visibleState;
        this.enter = enter;
        this.exit = exit;
        this.showScrim = showScrim;
        this.flag = flag;
        this.useOverride = useOverride;
        this.content = content;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Bit 0 is set once, before the branch, so whichever target runs sees a forced
        // recomposition and does not skip its body.
        int forced = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Only kind 1 reaches renderSection; kind 0 and any other value fall through to
        // renderOverlay.
        if (kind == 1) {
            host.renderSection(visibleState, enter, exit, showScrim, flag, useOverride, content, composer, forced);
        } else {
            host.renderOverlay(visibleState, enter, exit, showScrim, flag, useOverride, content, composer, forced);
        }
        return Unit.INSTANCE;
    }
}
