// Stand-in: the gesture foundation's text drag detection runs before a drag (a suspend lambda private to the
// library): a text drag observer hears of the first pointer down and of that pointer going up again.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

internal fun preDragGesture(observer: TextDragObserver): suspend AwaitPointerEventScope.() -> Unit = {
    val down = awaitFirstDown(requireUnconsumed = false)
    observer.onDown(down.position)
    while (awaitPointerEvent().changes.any { it.id == down.id && it.pressed }) {
        // wait for that pointer to go up
    }
    observer.onUp()
}
