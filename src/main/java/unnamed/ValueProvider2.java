package unnamed;

public final class ValueProvider2 extends PropertyRef implements PropertyView, NodeProvider {
    public final byte mode;

    public ValueProvider2(Object receiver, Class owner, String name, String signature, int flags, byte mode) {
        super(receiver, owner, name, signature, flags);
        this.mode = mode;
    }

    @Override
    public final CallableView asSelf() {
        // Throws NullPointerException if RefRegistry.factory is null; otherwise returns this.
        RefRegistry.factory.getClass();
        return this;
    }

    @Override
    public final Object run() {
        byte mode = this.mode;
        Object receiver = this.receiver;
        Object value;
        // Modes 0 and 1 both read the receiver as a ValueSource; any other mode returns the
        // receiver's simple class name.
        switch (mode) {
            case 0:
                value = ((ValueSource) receiver).getValue();
                break;
            case 1:
                value = ((ValueSource) receiver).getValue();
                break;
            default:
                value = receiver.getClass().getSimpleName();
                break;
        }
        return value;
    }
}
