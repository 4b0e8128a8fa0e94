package unnamed;

public final class SuspendEmitter implements ValueEmitter {
    public final CollectAction delegate;

    public SuspendEmitter(CollectActionImpl collector) {
        this.delegate = collector;
    }

    @Override
    public final Object emit(Object obj, ContinuationHandle continuation) {
        // The suspend marker is passed through so the caller suspends; any other result becomes
        // unit.
        Object collectResult = this.delegate.collect(continuation, obj);
        if (collectResult == SuspendMarker.COROUTINE_SUSPENDED) {
            return collectResult;
        }
        return UnitValue.INSTANCE;
    }
}
