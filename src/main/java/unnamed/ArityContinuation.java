/*
 * Coroutine continuation that also reports a fixed function arity, and renders itself as a lambda
 * until it has a completion.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

public abstract class ArityContinuation extends ContinuationImpl implements FunctionBase {
    public final byte arityOfSlot;

    public ArityContinuation(int arity, Continuation completion) {
        super(completion);
        // Narrowed to a byte, so an arity of 200 is stored and reported as -56.
        this.arityOfSlot = (byte) arity;
    }

    @Override
    public final int getArity() {
        return this.arityOfSlot;
    }

    @Override
    public final String toString() {
        // Without a completion this is still an unstarted lambda, so it is rendered as one
        if (this.getCompletion() == null) {
            return Reflection.renderLambdaToString(this);
        }
        return super.toString();
    }
}
