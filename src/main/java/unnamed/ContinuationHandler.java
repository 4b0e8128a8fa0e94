/*
 * Holds an owner function and a continuation: reset drops both references, and fail resumes the
 * continuation, if one is set, with the error wrapped as a failed result.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ContinuationHandler extends ClearableBase {
    public Function1 owner;
    public Continuation continuation;

    @Override
    public final void reset() {
        this.owner = null;
        this.continuation = null;
    }

    @Override
    public final void fail(Throwable error) {
        Continuation continuation = this.continuation;
        if (continuation != null) {
            continuation.resumeWith(ResultKt.createFailure(error));
        }
    }
}
