/*
 * Replays one SumoWallpaper.renderLists call with a new composer. invoke ignores changed and
 * passes the stored flags, with bit 0 set, through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of SumoWallpaper.renderLists (kind 0; TaggedFunction tag 0 does the same for its WallpaperScreen). */
public final class ListsRestarter implements Function2<Composer, Integer, Unit> {
    private final SumoWallpaper host;
    private final int flags;
    public final byte kind;

    public ListsRestarter(SumoWallpaper host, int flags, byte kind) {
        this.host = host;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // renderLists takes the flags before the composer, the reverse of renderItem's order in
        // ItemRestarter.
        host.renderLists(RecomposeScopeImplKt.updateChangedFlags(flags | 1), composer);
        return Unit.INSTANCE;
    }
}
