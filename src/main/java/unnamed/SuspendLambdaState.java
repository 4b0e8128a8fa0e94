/*
 * Continuation frame for SuspendOwner.execute. It keeps spilled values in L$0–L$2, plus result and
 * label, across suspension. On resume it stores the result, marks label, and re-enters execute
 * with itself as the continuation.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SuspendLambdaState extends ContinuationImpl {
    public SuspendOwner L$0;
    public MutatePriority L$1;
    public SuspendLambda L$2;
    public Object result;
    public int label;
    public final SuspendOwner this$0;

    public SuspendLambdaState(SuspendOwner suspendOwner, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = suspendOwner;
    }

    @Override // unnamed.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit of label before re-entering. execute gets null for both arguments, so
        // it must rely on this frame's stored fields.
        this.label |= Integer.MIN_VALUE;
        return SuspendOwner.execute(this.this$0, null, null, this);
    }
}
