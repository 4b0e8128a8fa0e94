/*
 * Suspension frame for SuspendOwner.execute. invokeSuspend stores the resumed result, sets the
 * resume flag in label, and calls back into the owner's execute with this same frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public final SuspendOwner owner;

    public OwnerContinuation(SuspendOwner suspendOwner, Continuation continuationBase) {
        super(continuationBase);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
