package unnamed;

public final class ContinuationHandler extends ClearableBase {
    public h51 owner;
    public ContinuationSlot continuation;

    @Override
    public final void reset() {
        this.owner = null;
        this.continuation = null;
    }

    @Override
    public final void fail(Throwable error) {
        ContinuationSlot continuation = this.continuation;
        if (continuation != null) {
            continuation.resumeWith(ThrowOnFailureKt.failure(error));
        }
    }
}
