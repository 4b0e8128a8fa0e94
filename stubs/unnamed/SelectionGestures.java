// Adapter: foundation's touchSelectionSubsequentPress (private in SelectionGesturesKt, so no caller outside can name
// it), the suspend function ResumableCoroutine is the resume frame of; it is reached by reflection.
package unnamed;

import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.selection.SelectionGesturesKt;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlin.coroutines.Continuation;

public final class SelectionGestures {
    private SelectionGestures() {
    }

    public static Object touchSelectionSubsequentPress(AwaitPointerEventScope scope, TextDragObserver observer,
            PointerEvent downEvent, int flags, Continuation continuation) {
        try {
            Method press = SelectionGesturesKt.class.getDeclaredMethod("touchSelectionSubsequentPress",
                    AwaitPointerEventScope.class, TextDragObserver.class, PointerEvent.class, int.class, Continuation.class);
            press.setAccessible(true);
            return press.invoke(null, scope, observer, downEvent, flags, continuation);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
