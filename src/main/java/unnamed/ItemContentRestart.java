/*
 * Stores every argument of one SelectableItem.itemContent call so that a recomposition can run the
 * call again. invoke receives a new composer and a changed value, which it only casts, and calls
 * itemContent with the stored arguments and the recomputed flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Captures the arguments of one itemContent call so it can be replayed with a new composer.
 */
public final class ItemContentRestart implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final float elevation;
    public final float size;
    public final long shape;
    public final ItemColors colorSpec;
    public final int changedFlags;
    public final boolean selected;
    public final int index;

    public ItemContentRestart(String label, int index, boolean selected, Function0 onClick, float elevation, float size, long shape, ItemColors itemColors, int changedFlags) {
        this.label = label;
        this.index = index;
        this.selected = selected;
        this.onClick = onClick;
        this.elevation = elevation;
        this.size = size;
        this.shape = shape;
        this.colorSpec = itemColors;
        // changedFlags are the flags of the first call; every replay derives its flags from this
        // same stored value.
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer context = (Composer) composer;
        ((Integer) changed).getClass();
        // Forces the lowest bit on before updating the flags, so stored flags 4 become 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The argument order differs from the constructor's: label, index, selected, then onClick,
        // with the composer placed before the flags.
        SelectableItem.itemContent(this.label, this.index, this.selected, this.onClick, this.elevation, this.size, this.shape, this.colorSpec, context, flags);
        return Unit.INSTANCE;
    }
}
