// Stand-in: the lambdas of a newer compose-foundation's pager node (PagerController) that the served pager does not
// have, each doing what its call site there needs. upDownDifference is internal to foundation (public in bytecode).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay

// Kind 9, the pointer input of the node's suspending delegate: the pager's drag-direction detector. Each gesture
// leaves its move from the first down to where it ends in the pager state, whose fling picks a direction from it.
class NodeAction(private val node: PagerController, @JvmField val kind: Byte) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false)
            var last = down
            do {
                val event = awaitPointerEvent(PointerEventPass.Initial)
                event.changes.firstOrNull { it.id == down.id }?.let { last = it }
            } while (event.changes.any { it.pressed })
            node.state.upDownDifference = last.position - down.position
        }
    }
}

// Kind 1, scrollByPages' move: animates the pager to the target page.
class PageScrollTask(
    private val node: PagerController, private val page: Int, unused: Continuation<*>?, @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        node.state.animateScrollToPage(page)
    }
}

// Kinds 0 (page left) and 1 (page right) of the node's semantics: a page back or forward, if there is one.
class SemanticsAction(private val node: PagerController, @JvmField val kind: Byte) : () -> Boolean {
    override fun invoke(): Boolean = node.scrollByPages(if (kind.toInt() == 0) -1 else 1)
}

// Kind 20, the end of a wheel scroll: a wheel sends no end event, so once no step came for a while the node stops
// the scroll (cancelAnimations sends the stop event).
class SuspendBlock(private val node: PagerController, unused: Continuation<*>?, @JvmField val kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(100L)
        node.cancelAnimations()
    }
}

// The scroll the node's wheel and pan input drive: it scrolls the pager by each delta sent, at most distance pixels
// from where it began, up to the stop event, then settles on the page nearest to where it stopped.
class ScrollAnimation(
    private val distance: Float, private val channel: Channel<Any?>, unused: Continuation<*>?, private val owner: SuspendOwner,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var moved = 0f
        owner.scroll(MutatePriority.UserInput) {
            for (event in channel) {
                val delta = if (event is ScrollDeltaEvent) event.delta else (event as ScrollStopEvent).delta
                moved += scrollBy((moved + delta).coerceIn(-distance, distance) - moved)
                if (event is ScrollStopEvent) break
            }
        }
        owner.animateScrollToPage(owner.currentPage)
    }
}

// What the node sends its scroll: a delta in pixels, and the last event (a zero delta) that ends it.
class ScrollDeltaEvent(@JvmField val delta: Float)

class ScrollStopEvent(@JvmField val delta: Float)
