package unnamed;

public final class BlockInvoker implements ComposeBlock {
    public final int $$changed;
    public final s52 $scope;
    public final VerticalAlignment $dirty;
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
    public BlockInvoker(s52 scope, gk state, ik store, VerticalAlignment source, int index, int count, ContentBuilder config, int tag, int type) {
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
        ComposeContext consumer2 = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // Bit 0 of $$changed is forced on before BitUtil.mask.
        int byte2 = BitUtil.mask($$changed | 1);
        NodeInvalidator.invalidate($scope, state, $ext, $dirty, $id, $type, config, consumer2, byte2, $tag);
        return zd4.a;
    }
}
