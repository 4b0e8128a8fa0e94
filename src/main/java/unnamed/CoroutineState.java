/*
 * Suspension frame for a call into SelectionGesturesKt.mouseSelection. The public fields keep that
 * call's locals and label across suspension. invokeSuspend stores the resumed result, sets the
 * resume flag, and re-enters mouseSelection with this frame as its continuation, passing null for
 * the other arguments.
 */
package unnamed;

import androidx.compose.foundation.text.selection.MouseSelectionObserver;
import androidx.compose.foundation.text.selection.SelectionGesturesKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineState extends ContinuationImpl {
    public Object first;
    public MouseSelectionObserver context;
    public Object savedValue;
    public Object result;
    public int label;

    public CoroutineState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return SelectionGesturesKt.mouseSelection(null, null, null, null, this);
    }
}
