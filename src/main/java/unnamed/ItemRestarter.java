/*
 * Holds the host, entry, selection and call flags of one renderItem call. When invoked with a new
 * composer, it calls renderItem on the host again with those values; the changed argument is not
 * read.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of SumoWallpaper.renderItem (kind 2): composes the entry again with the forced bit set. */
public final class ItemRestarter implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    private final int flags;
    private final SumoWallpaper host;
    private final OverlayEntry entry;
    private final boolean selected;

    public ItemRestarter(byte kind, int flags, SumoWallpaper host, OverlayEntry entry, boolean selected) {
        this.kind = kind;
        this.flags = flags;
        this.host = host;
        this.entry = entry;
        this.selected = selected;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // flags | 1 sets bit 0 before updateChangedFlags, so stored flags 6 go in as 7.
        host.renderItem(entry, selected, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
