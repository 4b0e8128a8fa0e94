// Stand-in: the pager state that the tree's resume frames (OwnerContinuation, SuspendLambdaState) belong to; the
// compiled bodies they resume are not in the tree, so they are written here over the served PagerState: execute(frame)
// waits for the pager's first layout, the static execute(owner, priority, block, frame) waits so and then scrolls.
package unnamed;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.pager.PagerState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public abstract class SuspendOwner extends PagerState {
    protected SuspendOwner(int currentPage, float currentPageOffsetFraction) {
        super(currentPage, currentPageOffsetFraction);
    }

    public Object execute(Continuation continuation) {
        OwnerContinuation frame;
        if (continuation instanceof OwnerContinuation && (((OwnerContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (OwnerContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new OwnerContinuation(this, continuation);
        }
        ResultKt.throwOnFailure(frame.result);
        if (frame.label == 0) {
            frame.label = 1;
            Object result = getAwaitLayoutModifier$foundation().waitForFirstLayout(frame);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
        }
        return Unit.INSTANCE;
    }

    public static Object execute(SuspendOwner owner, MutatePriority priority, SuspendLambda block, Continuation continuation) {
        SuspendLambdaState frame;
        if (continuation instanceof SuspendLambdaState && (((SuspendLambdaState) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (SuspendLambdaState) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendLambdaState(owner, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(frame.result);
        if (frame.label == 2) {
            return Unit.INSTANCE;
        }
        if (frame.label == 0) {
            frame.L$0 = owner;
            frame.L$1 = priority;
            frame.L$2 = block;
            frame.label = 1;
            if (owner.execute(frame) == suspended) {
                return suspended;
            }
        }
        owner = frame.L$0;
        priority = frame.L$1;
        block = frame.L$2;
        frame.L$0 = null;
        frame.L$1 = null;
        frame.L$2 = null;
        frame.label = 2;
        Object result = owner.scroll(priority, (Function2) block, frame);
        return result == suspended ? result : Unit.INSTANCE;
    }
}
