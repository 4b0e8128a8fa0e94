package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public boolean flag;
    public Object result;
    public int label;
    public final b64 owner;

    public SuspendingContinuation(b64 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before this continuation goes back to owner.t with false.
        this.label |= Integer.MIN_VALUE;
        return this.owner.t(false, this);
    }
}
