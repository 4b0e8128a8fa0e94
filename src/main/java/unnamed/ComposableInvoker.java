/*
 * Captures every argument of one ShellUtils.compose call so the call can be replayed later with
 * only a Composer. It is a Function2 that takes a composer and an Integer and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2 {

    public final Modifier owner;
    public final Function2 contentAlignment;
    public final Function2 pager;
    public final Function2 pageSize;
    public final byte beyondViewportPageCount;
    public final Function2 flingBehavior;
    public final byte snapPosition;
    public final Function2 pageNestedScrollConnection;
    public final Function2 pageContent;
    public final long outerSemanticNode;
    public final WindowInsets reverseScrolling;
    public final KeyedComposable enabled;
    public final int $changed;
    public final short $default;

    public ComposableInvoker(Modifier owner, Function2 contentAlignment, Function2 pager, Function2 pageSize, int beyondViewportPageCount, Function2 flingBehavior, int snapPosition, Function2 pageNestedScrollConnection, Function2 pageContent, long outerSemanticNode, WindowInsets reverseScrolling, KeyedComposable enabled, int $changed, int $default) {
        this.owner = owner;
        this.contentAlignment = contentAlignment;
        this.pager = pager;
        this.pageSize = pageSize;
        // The page count and snap position are stored as bytes, so only their low 8 bits survive;
        // $default keeps only 16 bits.
        this.beyondViewportPageCount = (byte) beyondViewportPageCount;
        this.flingBehavior = flingBehavior;
        this.snapPosition = (byte) snapPosition;
        this.pageNestedScrollConnection = pageNestedScrollConnection;
        this.pageContent = pageContent;
        this.outerSemanticNode = outerSemanticNode;
        this.reverseScrolling = reverseScrolling;
        this.enabled = enabled;
        this.$changed = $changed;
        this.$default = (short) $default;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 an Integer, or the casts throw ClassCastException.
        Composer c = (Composer) p1;
        ((Integer) p2).intValue();
        // Replays the call with the given composer. The Integer argument is unboxed but not passed
        // on; instead the stored $changed, with bit 0 set, goes through updateChangedFlags.
        ShellUtils.compose(this.owner, this.contentAlignment, this.pager, this.pageSize, this.beyondViewportPageCount, this.flingBehavior, this.snapPosition, this.pageNestedScrollConnection, this.pageContent, this.outerSemanticNode, this.reverseScrolling, this.enabled, c, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}
