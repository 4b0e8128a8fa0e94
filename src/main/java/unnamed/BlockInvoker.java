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
     * The parameter names differ from the fields: index goes to $id, count to $type, tag to
     * $$changed, and type to $tag.
     */
    public BlockInvoker(Modifier scope, Horizontal state, Vertical store, Alignment.Vertical source, int index, int count, Function3 config, int tag, int type) {
        $scope = scope;
        this.state = state;
        $ext = store;
        $dirty = source;
        $id = index;
        $type = count;
        this.config = config;
        $$changed = tag;
        // Only the low eight bits of type survive the byte cast.
        $tag = (byte) type;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer consumer2 = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of $$changed is forced on before BitUtil.mask.
        int byte2 = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        FlowLayoutKt.FlowRow($scope, state, $ext, $dirty, $id, $type, config, consumer2.real, byte2, $tag);
        return Unit.INSTANCE;
    }
}
