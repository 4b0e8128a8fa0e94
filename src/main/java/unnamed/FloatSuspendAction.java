/*
 * Collects a flow of FloatHolder items: each value goes to Animator.U along with the stored
 * target, steps and ratio, and the collector suspends whenever that call suspends.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

public final class FloatSuspendAction implements FlowCollector {

    public final ProgressTarget target;
    public final int steps;
    public final float ratio;

    public FloatSuspendAction(ProgressTarget target, int steps, float ratio) {
        this.target = target;
        this.steps = steps;
        this.ratio = ratio;
    }

    @Override
    public final Object emit(Object item, Continuation continuation) {
        float value = ((FloatHolder) item).value;
        float f = this.ratio;
        Object result = Animator.U(this.target, this.steps, value, f, continuation);
        // Passing the suspension marker up lets the collecting coroutine pause until Animator.U
        // resumes it; any other result becomes Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
