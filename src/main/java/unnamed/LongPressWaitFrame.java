package unnamed;

import androidx.compose.ui.input.pointer.PointerInputChange;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class LongPressWaitFrame extends ContinuationImpl {
    public PointerInputChange scene;
    public Ref.ObjectRef tracker;
    public Ref.BooleanRef target;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, telling awaitLongPressOrCancellation to continue from this frame rather than start
        // over.
        this.label |= 0x80000000;
        return LongPressGestures.awaitLongPressOrCancellation(null, 0L, this);
    }

    public LongPressWaitFrame(Continuation continuation) {
        super(continuation);
    }
}
