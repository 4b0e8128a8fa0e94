package unnamed;

/**
 * Captures every argument of one ShellUtils.compose call so the call can run again later with a
 * new context.
 */
public final class ComposableInvoker implements ComposeBlock {

    public final s52 owner;
    public final ComposeBlock contentAlignment;
    public final ComposeBlock pager;
    public final ComposeBlock pageSize;
    public final byte beyondViewportPageCount;
    public final ComposeBlock flingBehavior;
    public final byte snapPosition;
    public final ComposeBlock pageNestedScrollConnection;
    public final ComposeBlock pageContent;
    public final long outerSemanticNode;
    public final qk4 reverseScrolling;
    public final x60 enabled;
    public final int $changed;
    public final short $default;

    public ComposableInvoker(s52 owner, ComposeBlock contentAlignment, ComposeBlock pager, ComposeBlock pageSize, int beyondViewportPageCount, ComposeBlock flingBehavior, int snapPosition, ComposeBlock pageNestedScrollConnection, ComposeBlock pageContent, long outerSemanticNode, qk4 reverseScrolling, x60 enabled, int $changed, int $default) {
        this.owner = owner;
        this.contentAlignment = contentAlignment;
        this.pager = pager;
        this.pageSize = pageSize;
        // Narrowed to byte, as is snapPosition, and $default is narrowed to short. Values outside
        // those ranges come back changed when passed on.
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
        ComposeContext c = (ComposeContext) p1;
        ((Integer) p2).intValue();
        // The second argument is cast to Integer and otherwise ignored. Only the context reaches
        // compose.
        ShellUtils.compose(this.owner, this.contentAlignment, this.pager, this.pageSize, this.beyondViewportPageCount, this.flingBehavior, this.snapPosition, this.pageNestedScrollConnection, this.pageContent, this.outerSemanticNode, this.reverseScrolling, this.enabled, c, fi0.C(this.$changed | 1), this.$default);
        return zd4.a;
    }
}
