/*
 * Re-enters SumoWallpaper.renderRow with the same entry whenever Compose restarts this row's
 * recompose scope, so the row can redraw without its caller recomposing.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of SumoWallpaper.renderRow (kind 3). */
public final class RowRestarter implements Function2<Composer, Integer, Unit> {
    private final SumoWallpaper host;
    private final OverlayEntry entry;
    private final int flags;
    public final byte kind;

    public RowRestarter(SumoWallpaper host, OverlayEntry entry, int flags, byte kind) {
        this.host = host;
        this.entry = entry;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Setting bit 0 before updateChangedFlags marks the rerun as forced, so renderRow runs its
        // body instead of skipping; the changed argument is not used.
        host.renderRow(entry, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
