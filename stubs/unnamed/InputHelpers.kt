// Adapter: the tree's pointer-input helpers (InputHelpers) and the member spellings it reads on PointerInputChange/PointerEvent, handed on to androidx.compose.ui.input.pointer.
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.isOutOfBounds
import androidx.compose.ui.unit.IntSize

object InputHelpers {
    @JvmStatic
    fun changedToUp(change: PointerInputChange): Boolean = change.changedToUp()

    // The change's position as a packed Offset (Java cannot call the getter).
    @JvmStatic
    fun positionOf(change: PointerInputChange): Long = change.position.packedValue

    // bounds is the packed IntSize of the node, touchPadding the packed Size it may be extended by.
    @JvmStatic
    fun exceedsBounds(change: PointerInputChange, bounds: Long, touchPadding: Long): Boolean =
        change.isOutOfBounds(
            IntSize((bounds shr 32).toInt(), bounds.toInt()),
            Size(Float.fromBits((touchPadding shr 32).toInt()), Float.fromBits(touchPadding.toInt()))
        )

    // PointerType's int value (1 touch, 2 mouse, 3 stylus, 4 eraser); Java cannot call the getter.
    @JvmStatic
    fun typeOf(change: PointerInputChange): Int = when (change.type) {
        PointerType.Touch -> 1
        PointerType.Mouse -> 2
        PointerType.Stylus -> 3
        PointerType.Eraser -> 4
        else -> 0
    }

    // A semantics node's own configuration (StyleMapper modes 7 and 10).
    @JvmStatic
    fun collectSemantics(node: androidx.compose.ui.semantics.SemanticsNode): androidx.compose.ui.semantics.SemanticsConfiguration =
        node.config
}

// Kotlin spellings the tree reads (PointerDragHandler): pointers = changes, time = uptimeMillis,
// down = pressed.
val PointerEvent.pointers: List<PointerInputChange>
    get() = changes

val PointerInputChange.time: Long
    get() = uptimeMillis

val PointerInputChange.down: Boolean
    get() = pressed

// The library's private gesture helper (StateCollector): the pointer is gone or no longer pressed.
fun PointerEvent.isPointerUp(pointerId: PointerId): Boolean =
    changes.firstOrNull { it.id == pointerId }?.pressed != true
