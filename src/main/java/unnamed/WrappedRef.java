package unnamed;

public final class WrappedRef {
    public final tm4 delegate;

    public WrappedRef(tm4 delegate) {
        // getClass throws NullPointerException on a null delegate before it is stored.
        delegate.getClass();
        this.delegate = delegate;
    }
}
