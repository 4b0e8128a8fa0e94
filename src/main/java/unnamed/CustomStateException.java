/*
 * IllegalStateException whose getMessage returns the string stored at construction, not the
 * superclass message.
 */
package unnamed;

public final class CustomStateException extends IllegalStateException {
    public final String message;

    public CustomStateException(String msg) {
        this.message = msg;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
