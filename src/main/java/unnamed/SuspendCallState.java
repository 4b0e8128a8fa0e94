/*
 * Continuation frame for SuspendCallTarget.call, keeping two saved values, the latest result and a
 * state label. On resumption it stores the result, sets the sign bit of label and calls back in
 * with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallState extends ContinuationImpl {
    public Object spilledFirst;
    public Object spilledSecond;
    public Object result;
    public int label;

    public SuspendCallState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendCallTarget.call(null, null, 0.0F, null, this);
    }
}
