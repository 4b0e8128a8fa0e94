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
    public final int $$changed;
    public final Modifier $scope;
    public final Alignment.Vertical $dirty;
    public final byte $tag;
    public final Vertical $ext;
    public final Horizontal state;
    public final int $type;
    public final int $id;
    public final Function3 config;

    /**
     * The parameter names differ from the fields: maxItemsInEachRow goes to $id, maxLines to
     * $type, changed to $$changed, and defaults to $tag.
     */
    public BlockInvoker(Modifier modifier, Horizontal horizontalArrangement, Vertical verticalArrangement, Alignment.Vertical itemVerticalAlignment, int maxItemsInEachRow, int maxLines, Function3 content, int changed, int defaults) {
        $scope = modifier;
        this.state = horizontalArrangement;
        $ext = verticalArrangement;
        $dirty = itemVerticalAlignment;
        $id = maxItemsInEachRow;
        $type = maxLines;
        this.config = content;
        $$changed = changed;
        // Only the low eight bits of defaults survive the byte cast.
        $tag = (byte) defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 of $$changed is forced on before BitUtil.mask.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        FlowLayoutKt.FlowRow($scope, state, $ext, $dirty, $id, $type, config, composer.real, changedFlags, $tag);
        return Unit.INSTANCE;
    }
}
