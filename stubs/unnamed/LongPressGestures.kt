// Adapter: foundation's awaitLongPressOrCancellation, whose JVM name is mangled for its PointerId (a value class), so
// Java cannot call it; LongPressWaitFrame is its resume frame.
package unnamed

import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange

object LongPressGestures {
    @JvmStatic
    suspend fun AwaitPointerEventScope.awaitLongPressOrCancellation(pointerId: Long): PointerInputChange? =
        awaitLongPressOrCancellation(PointerId(pointerId))
}
