package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCoroutine extends ContinuationImpl {
    public Scope flow;
    public c34 collector;
    public long position;
    public int labelBits;
    public Object result;
    public y23 sink;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption, so X continues from the saved label instead of
        // restarting.
        this.labelBits |= Integer.MIN_VALUE;
        return CursorUtil.X(null, null, null, 0, this);
    }

    public ResumableCoroutine(Continuation completion) {
        super(completion);
    }
}
