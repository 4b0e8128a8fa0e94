/*
 * Re-runs SumoWallpaper.render with the content block and flags captured at creation, so a
 * restarted scope draws the same content again; the changed value Compose passes in is ignored.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of SumoWallpaper.render (kind 6). */
public final class ContentRestarter implements Function2<Composer, Integer, Unit> {
    private final SumoWallpaper host;
    private final Function2<Object, Object, Object> block;
    private final int flags;
    public final byte kind;

    public ContentRestarter(SumoWallpaper host, Function2<Object, Object, Object> block, int flags, byte kind) {
        this.host = host;
        this.block = block;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // OR-ing in the low bit forces render to execute instead of skipping, as shouldExecute
        // reads that bit.
        host.render(block, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
