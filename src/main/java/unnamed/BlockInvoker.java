/*
 * Stores every argument of one FlowRow call in final fields. When invoked as a Function2 with a
 * Composer and a boxed Integer, it calls FlowLayoutKt.FlowRow again with exactly those stored
 * values.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement.Horizontal;
import androidx.compose.foundation.layout.Arrangement.Vertical;
import androidx.compose.foundation.layout.FlowLayoutKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BlockInvoker implements Function2 {
    /**
     * Changed flags from the original call. invoke derives the flags it passes from this field,
     * not from its own second argument.
     */
    public final int changed;
    public final Modifier modifier;
    public final Alignment.Vertical itemVerticalAlignment;
    public final byte defaults;
    public final Vertical verticalArrangement;
    public final Horizontal horizontalArrangement;
    public final int maxLines;
    public final int maxItemsInEachRow;
    public final Function3 content;

    /** FlowRow's arguments, with its changed flags and its defaults. */
    public BlockInvoker(Modifier modifier, Horizontal horizontalArrangement, Vertical verticalArrangement, Alignment.Vertical itemVerticalAlignment, int maxItemsInEachRow, int maxLines, Function3 content, int changed, int defaults) {
        this.modifier = modifier;
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.itemVerticalAlignment = itemVerticalAlignment;
        this.maxItemsInEachRow = maxItemsInEachRow;
        this.maxLines = maxLines;
        this.content = content;
        this.changed = changed;
        // Only the low eight bits of defaults survive the byte cast.
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be this package's Composer wrapper, and FlowRow receives its
        // real field. The boxed Integer is only cast and null-checked; its value is not used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 of changed is forced on before BitUtil.mask.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        FlowLayoutKt.FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow, maxLines, content, composer.real, changedFlags, defaults);
        // Function2 must return an Object, so Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }
}
