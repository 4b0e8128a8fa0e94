/*
 * Checks a Compose pointer event against its pointer types and input source. Changes whose
 * InputHelpers.typeOf is 2 are passed over; at the first other change the result depends on the
 * platform MotionEvent behind the event, and an event with no changes gives true.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerInputChange;
import android.view.InputEvent;

import java.util.List;

public abstract class InputSourceChecker {
    public static final CurveStrategy DEFAULT_FILTER = CompositeStrategy.CurveC;

    public static final boolean isFromTouchOrStylus(PointerEvent pointerEvent) {
        List pointers = pointerEvent.getChanges();
        int size = pointers.size();
        int i = 0;
        while (i < size) {
            if (InputHelpers.typeOf((PointerInputChange) pointers.get(i)) == 2) {
                i++;
            } else {
                // 8194 is InputDevice.SOURCE_MOUSE, 1048584 is InputDevice.SOURCE_TOUCHPAD.
                InputEvent event = pointerEvent.getMotionEvent();
                if ((event == null || !event.isFromSource(8194)) && ((event = pointerEvent.getMotionEvent()) == null || !event.isFromSource(1048584))) {
                    return false;
                }
                // The source belongs to the whole event, so one mouse or touchpad match ends the
                // scan with true.
                break;
            }
        }
        return true;
    }
}
