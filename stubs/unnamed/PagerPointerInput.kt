// Adapter: the pointer input of the pager node PagerController, handed on to androidx.compose.ui.input.pointer and
// node: PointerInputModifierNode's event method takes an IntSize, so Java cannot override it; the node gets the
// event as PagerPointerEvent (with the fields it reads) and the bounds packed, and reaches its suspending delegate so.
package unnamed

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize

interface PointerInputHandler : PointerInputModifierNode {
    fun onPointerEvent(pointerEvent: PagerPointerEvent, pass: PointerEventPass, bounds: Long)

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) =
        onPointerEvent(PagerPointerEvent(pointerEvent), pass, PackedSize.pack(bounds.width, bounds.height))
}

// The event's changes and its type's number (PointerEventType; the node also knows a newer compose-ui's track-pad pan
// types 11 and 12, which the served one never sends).
class PagerPointerEvent(@JvmField val event: PointerEvent) {
    @JvmField val changes: List<PagerPointer> = event.changes.map(::PagerPointer)
    @JvmField val type: Int = when (event.type) {
        PointerEventType.Press -> 1
        PointerEventType.Release -> 2
        PointerEventType.Move -> 3
        PointerEventType.Enter -> 4
        PointerEventType.Exit -> 5
        PointerEventType.Scroll -> 6
        else -> 0
    }
}

// One change: its wheel delta packed, and the pan delta of a newer compose-ui (none in the served one).
class PagerPointer(private val change: PointerInputChange) {
    @JvmField val scrollDelta: Long = change.scrollDelta.packedValue
    @JvmField val panDelta: Long = 0L

    fun isConsumed(): Boolean = change.isConsumed

    fun consume() = change.consume()
}

class PointerInputNode(handler: PointerInputEventHandler) : DelegatingNode() {
    private val inputNode = delegate(SuspendingPointerInputModifierNode(handler))

    fun onPointerEvent(pointerEvent: PagerPointerEvent, pass: PointerEventPass, bounds: Long) =
        inputNode.onPointerEvent(pointerEvent.event, pass, IntSize((bounds shr 32).toInt(), bounds.toInt()))

    fun onCancelPointerInput() = inputNode.onCancelPointerInput()
}

object PointerInputs {
    @JvmStatic fun create(handler: PointerInputEventHandler) = PointerInputNode(handler)
}
