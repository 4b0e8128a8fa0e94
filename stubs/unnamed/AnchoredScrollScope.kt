// Stand-in: the scroll scope an anchored-draggable fling scrolls through (a library-private object): a scroll by some
// pixels drags the state to its offset moved by them and reports what it moved.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope

class AnchoredScrollScope(
    private val owner: AnchoredDraggableOwner,
    private val scope: AnchoredDragScope,
    private val kind: Byte,
) : ScrollScope {
    override fun scrollBy(pixels: Float): Float {
        val offset = owner.state.newOffsetForDelta(pixels)
        val consumed = offset - owner.state.offset
        scope.dragTo(offset)
        return consumed
    }
}

// FlingBehavior.performFling is a member extension of ScrollScope; the tree calls it with the scope as an argument.
suspend fun FlingBehavior.performFling(scope: ScrollScope, initialVelocity: Float): Float =
    with(this) { scope.performFling(initialVelocity) }
