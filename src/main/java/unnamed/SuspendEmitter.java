/*
 * Adapts a CollectAction to FlowCollector by passing each emitted value to collect, with the
 * continuation as the first argument and the value as the second.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class SuspendEmitter implements FlowCollector {
    public final CollectAction delegate;

    public SuspendEmitter(CollectAction collector) {
        this.delegate = collector;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object collectResult = this.delegate.collect(continuation, obj);
        // The suspension marker is passed straight back so the caller suspends. Any other result
        // from collect is discarded and Unit is returned.
        if (collectResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return collectResult;
        }
        return Unit.INSTANCE;
    }
}
