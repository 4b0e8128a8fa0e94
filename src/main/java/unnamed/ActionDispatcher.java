package unnamed;

/**
 * Every mode does the same thing.
 */
public final class ActionDispatcher implements ObjectFunction {
    public final byte mode;
    public final ObjectFunction next;
    public final ActionItem item;

    public ActionDispatcher(ObjectFunction next, ActionItem item, byte mode) {
        this.mode = mode;
        this.next = next;
        this.item = item;
    }

    @Override
    public final java.lang.Object apply(java.lang.Object obj) {
        // Passes the stored item to next, discards its result and always returns UnitResult.
        switch (this.mode) {
            case 0:
                next.apply(item);
                return UnitResult.INSTANCE;
            default:
                next.apply(item);
                return UnitResult.INSTANCE;
        }
    }
}
