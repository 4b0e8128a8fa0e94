/*
 * Holds OwnerScope.resume's suspended state: two ints, a ScrollCaptureSession and an IntRect kept
 * across suspension, plus the resume result and the state label.
 */
package unnamed;

import androidx.compose.ui.unit.IntRect;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import android.view.ScrollCaptureSession;

public final class ScrollCaptureContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public ScrollCaptureSession L$0;
    public IntRect L$1;
    public Object result;
    public int label;
    public final OwnerScope this$0;

    public ScrollCaptureContinuation(OwnerScope ownerScope, Continuation continuationBase) {
        super(continuationBase);
        this.this$0 = ownerScope;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells resume that it is being re-entered with this continuation.
        this.label |= 0x80000000;
        return this.this$0.resume(null, null, this);
    }
}
