// Adapter: an Alignment as TransitionNode holds it; resolve is Alignment.align over packed IntSizes and the
// packed IntOffset it gives (Java cannot call align, its arguments and result are value classes).
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class ActionOptions(@JvmField val alignment: Alignment) {
    fun resolve(size: Long, space: Long, layoutDirection: LayoutDirection): Long {
        val offset = alignment.align(
            IntSize(PackedSize.width(size), PackedSize.height(size)),
            IntSize(PackedSize.width(space), PackedSize.height(space)), layoutDirection,
        )
        return (offset.x.toLong() shl 32) or (offset.y.toLong() and 0xFFFFFFFFL)
    }
}
