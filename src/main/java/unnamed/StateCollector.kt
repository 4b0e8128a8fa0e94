/*
 * Follows a pressed pointer until its gesture ends, reporting through three shared Ref holders.
 * Each loop round reads an event in the Main pass and then waits for its Final pass. The loop ends
 * when all pointers are up, when any change is consumed or out of bounds, on a deep press, or when
 * the Final pass shows consumption. When isPointerUp reports the current id and another pointer is
 * still pressed, tracking moves to that pointer.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.isOutOfBounds
import kotlin.jvm.internal.Ref

class StateCollector(
    private val deepPressed: Ref.BooleanRef,
    private val currentDown: Ref.ObjectRef<PointerInputChange>,
    private val tracked: Ref.ObjectRef<PointerInputChange?>
) {

    /**
     * Extension on AwaitPointerEventScope, so it can run only inside a pointer input await scope.
     */
    suspend fun AwaitPointerEventScope.trackPointer() {
        var finished = false
        while (!finished) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            if (event.changes.all { it.changedToUpIgnoreConsumed() }) {
                finished = true
            }
            // size and extendedTouchPadding come from the receiver scope, so the bounds include
            // the extra touch padding.
            if (event.changes.any { it.isConsumed || it.isOutOfBounds(size, extendedTouchPadding) }) {
                finished = true
            }
            // Classification 2 marks a deep press
            if (event.classification == 2) {
                deepPressed.element = true
                finished = true
            }

            // Waits for the same event's Final pass to see whether a later handler consumed it;
            // the round still completes after finished is set.
            val consumeCheck = awaitPointerEvent(PointerEventPass.Final)
            if (consumeCheck.changes.any { it.isConsumed }) {
                finished = true
            }

            if (event.isPointerUp(currentDown.element.id)) {
                val pressed = event.changes.firstOrNull { it.pressed }
                // No other pointer is still pressed, so the gesture ends.
                if (pressed == null) {
                    finished = true
                } else {
                    currentDown.element = pressed
                    tracked.element = pressed
                }
            } else {
                // Becomes null when the current pointer is absent from this event.
                tracked.element = event.changes.firstOrNull { it.id == currentDown.element.id }
            }
        }
    }
}
