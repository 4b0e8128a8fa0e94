// Adapter: foundation's touchSelectionSubsequentPress (private in SelectionGesturesKt, so no caller outside can name
// it), the suspend function ResumableCoroutine is the resume frame of; it is reached by reflection (PrivateMembers).
package unnamed;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.selection.SelectionGesturesKt;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEvent;
import kotlin.coroutines.Continuation;

public final class SelectionGestures {
    private SelectionGestures() {
    }

    public static Object touchSelectionSubsequentPress(AwaitPointerEventScope scope, TextDragObserver observer,
            PointerEvent downEvent, int flags, Continuation continuation) {
        return PrivateMembers.invoke(SelectionGesturesKt.class, "touchSelectionSubsequentPress",
                new Class<?>[] {AwaitPointerEventScope.class, TextDragObserver.class, PointerEvent.class, int.class, Continuation.class},
                null, scope, observer, downEvent, flags, continuation);
    }
}
