// Stand-in: compose-ui's scroll-capture callback as its suspend image request is resumed (the library keeps the
// request private): the session, the capture area and the continuation.
package unnamed;

import android.view.ScrollCaptureSession;
import androidx.compose.ui.unit.IntRect;
import kotlin.coroutines.Continuation;

public interface OwnerScope {
    Object resume(ScrollCaptureSession session, IntRect captureArea, Continuation continuation);
}
