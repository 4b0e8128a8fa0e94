package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation extends ContinuationImpl {
    public boolean flag;
    public Object result;
    public int label;
    public final TextFieldSelectionState owner;

    public SuspendingContinuation(TextFieldSelectionState owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before this continuation goes back to owner.copy with false.
        this.label |= Integer.MIN_VALUE;
        return this.owner.copy(false, this);
    }
}
