/*
 * Continuation frame for SelectionGestures.touchSelectionSubsequentPress. Its fields keep that
 * call's state across suspension: pointer scope, drag observer, position, label and LongRef.
 * invokeSuspend stores the result and re-enters the method with this frame.
 */
package unnamed;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class ResumableCoroutine extends ContinuationImpl {
    public AwaitPointerEventScope flow;
    public TextDragObserver collector;
    public long position;
    public int labelBits;
    public Object result;
    public Ref.LongRef sink;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption, so touchSelectionSubsequentPress continues from the saved label instead of
        // restarting.
        this.labelBits |= Integer.MIN_VALUE;
        return SelectionGestures.touchSelectionSubsequentPress(null, null, null, 0, this);
    }

    /**
     * completion is the caller's continuation, resumed once touchSelectionSubsequentPress
     * finishes.
     */
    public ResumableCoroutine(Continuation completion) {
        super(completion);
    }
}
