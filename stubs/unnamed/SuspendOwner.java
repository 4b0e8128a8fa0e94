// Stand-in: the pager state that the tree's resume frames (OwnerContinuation, SuspendLambdaState) belong to; the
// compiled bodies they resume are not in the tree, so they are written here over the served PagerState: execute(frame)
// waits for the pager's first layout, the static execute(owner, priority, block, frame) waits so and then scrolls.
// It also holds what the served PagerState keeps private and the pager's scroll body and prefetch block
// (ScrollDragHandler) and its wheel node (PagerController) read as fields: the part of a pixel not yet scrolled, the
// offset bounds, the last consumed delta and its direction, the layout info and the approach pass's, whether a
// lookahead ran, the placement and remeasure hooks, the scroll position and the first visible page.
package unnamed;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.pager.PagerMeasureResult;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.layout.Remeasurement;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public abstract class SuspendOwner extends PagerState {
    public float fractionalOffset;
    public long minOffset;
    public long maxOffset = Long.MAX_VALUE;
    public float lastDelta;
    public final MutableState<Boolean> movingForward = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<Boolean> movingBackward = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState<PagerMeasureResult> currentNode = SnapshotStateKt.mutableStateOf(PagerStateKt.getEmptyLayoutInfo(), SnapshotStateKt.neverEqualPolicy());
    public PagerMeasureResult pendingNode;
    public boolean hasLookaheadOccurred;
    public final MutableState<Unit> placementScopeInvalidator = SnapshotStateKt.mutableStateOf(Unit.INSTANCE, SnapshotStateKt.neverEqualPolicy());
    public final MutableState<Remeasurement> remeasurement = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.neverEqualPolicy());
    public final ScrollContext scrollPosition = new ScrollContext(this);
    public int firstVisiblePage;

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
