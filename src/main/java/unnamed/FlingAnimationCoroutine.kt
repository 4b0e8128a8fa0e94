/*
 * Runs a fling inside an anchored drag: the owner's fling behavior spends the velocity through a
 * scroll scope wrapping the drag scope.
 */
package unnamed

import androidx.compose.foundation.gestures.AnchoredDragScope
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref

internal class FlingAnimationCoroutine(
    private val owner: AnchoredDraggableOwner,
    private val target: Ref.FloatRef,
    private val velocity: Float,
) {
    suspend fun execute(scope: AnchoredDragScope) {
        val remainingScroll = AnchoredScrollScope(owner, scope, 0.toByte())
        val behavior = owner.resolvedFlingBehavior ?: run {
            Intrinsics.throwUninitializedPropertyAccessException("resolvedFlingBehavior")
            throw NullPointerException()
        }
        // The fling's result is stored in target, the float reference the caller shares.
        target.element = behavior.performFling(remainingScroll, velocity)
    }
}
