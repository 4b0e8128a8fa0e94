/*
 * Continuation frame for a StateFlow collect call. It holds the spilled collector, slot, job and
 * two further objects between suspensions. On resume it records the result, marks label, and calls
 * collect again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot;

public final class SuspendStateMachine extends ContinuationImpl {
    public FlowCollector L$0;
    public AbstractSharedFlowSlot L$1;
    public Job L$2;
    public Object L$3;
    public Object L$4;
    public Object result;
    public int label;
    public final StateFlow this$0;

    public SuspendStateMachine(StateFlow flowSource, Continuation continuation) {
        super(continuation);
        this.this$0 = flowSource;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes a null collector, so collect must take its state from this frame, and whatever
        // collect returns is discarded.
        this.this$0.collect(null, this);
        // Always reports suspension to the caller, whatever collect did.
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
