package unnamed;

public final class ContextKeyElement implements ContextEntry, ContextKey {

    public static final Gradients KEY = new Gradients((byte) 27);

    /**
     * Kind 1 makes this instance its own key rather than the shared KEY.
     */
    public static final ContextKeyElement INSTANCE = new ContextKeyElement((byte) 1);

    public final byte kind;

    public ContextKeyElement(byte b2) {
        this.kind = b2;
    }

    @Override
    public final ContextElement get(ContextKey key) {
        switch (this.kind) {
            case 0:
            default:
                return DataUtils.elementGet(this, key);
        }
    }

    @Override
    public final ContextKey getKey() {
        // Kind is the only thing that varies here. Kind 0 answers the shared KEY and any other
        // kind answers itself. The other methods behave the same for every kind.
        switch (this.kind) {
            case 0:
                return KEY;
            default:
                return this;
        }
    }

    @Override
    public final ContextElement plus(ContextElement context) {
        switch (this.kind) {
            case 0:
            default:
                return DataUtils.contextPlus(this, context);
        }
    }

    @Override
    public final ContextEntry minusKey(ContextKey key) {
        switch (this.kind) {
            case 0:
            default:
                return DataUtils.elementMinusKey(this, key);
        }
    }

    @Override
    public final Object fold(ComposeBlock operation, Object initial) {
        switch (this.kind) {
            case 0:
            default:
                // A single element, so the operation is applied exactly once.
                return operation.invoke(initial, this);
        }
    }
}
