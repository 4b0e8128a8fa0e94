/*
 * Holds one object reference and rejects null at construction through getClass.
 */
package unnamed;

public final class WrappedRef {
    public final Object delegate;

    public WrappedRef(Object delegate) {
        delegate.getClass();
        this.delegate = delegate;
    }
}
