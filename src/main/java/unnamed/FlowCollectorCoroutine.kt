/*
 * Drives a text drag observer from pointer input through one of three gesture detectors picked by
 * kind: down-and-drag tracking, a per-gesture handler, or plain drag detection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.ui.input.pointer.PointerInputScope

internal class FlowCollectorCoroutine(
    private val kind: Byte,
    private val flow: PointerInputScope,
    private val owner: TextDragObserver,
) {
    suspend fun execute() {
        // Other kinds map drag start, end, cancel and each drag delta onto the observer, starting
        // with no selection adjustment and ignoring the pointer change.
        when (kind) {
            0.toByte() -> flow.detectDownAndDragGesturesWithObserver(owner)
            1.toByte() -> flow.awaitEachGesture(preDragGesture(owner))
            else -> flow.detectDragGestures(
                { owner.onStart(it, SelectionAdjustment.None) },
                { owner.onStop() },
                { owner.onCancel() },
                { _, offset -> owner.onDrag(offset) },
            )
        }
    }
}
