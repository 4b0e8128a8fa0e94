package unnamed;

public final class NonFatalExceptionHandler extends ExceptionHandlerBase {
    public NonFatalExceptionHandler(ActiveHandle active) {
        super(active);
    }

    /**
     * Reports every throwable as not recoverable, whatever its type.
     */
    @Override
    public final boolean isRecoverable(Throwable th) {
        return false;
    }
}
