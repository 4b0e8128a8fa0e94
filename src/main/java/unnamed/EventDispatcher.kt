// ScrollingLogic is internal to foundation (public in bytecode).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.coroutineScope

/**
 * Base for a scroll pointer handler: subclasses decide through shouldNotify whether an event is
 * handled, and dispatchToListeners chooses the pass that consumes it by whether runDispatch is
 * active.
 */
abstract class EventDispatcher(
    val scope: ScrollingLogic,
    val callbackScope: Function2<Any?, Any?, Any?>,
    var handler: Density?
) {
    /**
     * True only while runDispatch's block runs; it switches scroll consumption from the Main pass
     * to the Initial pass.
     */
    var dispatching = false
    val queue = ScrollDeltaChannel(12)

    open fun isComplete(event: PointerEvent): Boolean {
        return event.type == PointerEventType.Scroll
    }

    fun dispatchToListeners(event: PointerEvent, phase: PointerEventPass, dispatcher: Long) {
        val initial = event.changes
        val list = event.changes

        // Nothing to do once any change has been consumed
        for (pointer in initial) {
            // A single consumed change makes the method return without calling shouldNotify.
            if (pointer.isConsumed) {
                return
            }
        }

        if (this.isComplete(event)) {
            // While dispatching, scroll changes are consumed in the Initial pass whatever
            // shouldNotify returns, so handlers in later passes see them as consumed.
            if (phase == PointerEventPass.Initial && dispatching) {
                this.shouldNotify(event)
                for (item in list) {
                    item.consume()
                }
            }
            // When idle, changes are consumed in the Main pass only if shouldNotify accepts the
            // event.
            if (phase == PointerEventPass.Main && !dispatching && this.shouldNotify(event)) {
                for (pointer in list) {
                    pointer.consume()
                }
            }
        }
    }

    suspend fun runDispatch(block: Function2<Any?, Any?, Any?>) {
        dispatching = true
        try {
            coroutineScope(DispatchBlock(this, block, 5))
        } finally {
            // Reset in finally so a cancelled or failing block does not leave the Initial-pass
            // branch active.
            dispatching = false
        }
    }

    abstract fun shouldNotify(event: PointerEvent): Boolean
}
