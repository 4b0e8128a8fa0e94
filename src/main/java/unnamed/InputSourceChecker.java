package unnamed;

import android.view.InputEvent;

import java.util.List;

public abstract class InputSourceChecker {
    public static final uf3 DEFAULT_FILTER = CompositeStrategy.CurveC;

    public static final boolean isFromTouchOrStylus(kv2 pointerEvent) {
        List pointers = pointerEvent.a;
        int size = pointers.size();
        int i = 0;
        while (i < size) {
            if (((sv2) pointers.get(i)).i == 2) {
                i++;
            } else {
                // 8194 is InputDevice.SOURCE_MOUSE, 1048584 is InputDevice.SOURCE_TOUCHPAD.
                InputEvent event = pointerEvent.a();
                if ((event == null || !event.isFromSource(8194)) && ((event = pointerEvent.a()) == null || !event.isFromSource(1048584))) {
                    return false;
                }
                break;
            }
        }
        return true;
    }
}
