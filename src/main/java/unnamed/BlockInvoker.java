package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BlockInvoker implements Function2 {
    public final int $$changed;
    public final Modifier $scope;
    public final Alignment.Vertical $dirty;
    public final byte $tag;
    public final ik $ext;
    public final gk state;
    public final int $type;
    public final int $id;
    public final ContentBuilder config;

    /**
     * The parameter names differ from the fields: index goes to $id, count to $type, tag to
     * $$changed, and type to $tag.
     */
    public BlockInvoker(Modifier scope, gk state, ik store, Alignment.Vertical source, int index, int count, ContentBuilder config, int tag, int type) {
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
        NodeInvalidator.invalidate($scope, state, $ext, $dirty, $id, $type, config, consumer2, byte2, $tag);
        return Unit.INSTANCE;
    }
}
