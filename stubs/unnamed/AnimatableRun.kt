// Stand-in: what Compose's Animatable keeps private and MutatorCoroutine (its run loop, inlined in the first commit)
// drives: the converter, the animation state, the running and target states, the bounds and the end of a run; the
// loop's per-frame block (AnimatableFrame) and the animation-core calls it makes (AnimationStates). No caller in the app.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.copy
import androidx.compose.animation.core.updateState
import kotlin.jvm.internal.Ref

typealias AnyAnimation = Animation<Any?, AnimationVector>

typealias AnyAnimationResult = AnimationResult<Any?, AnimationVector>

class AnimatableRun(
    @JvmField val typeConverter: TwoWayConverter<Any?, AnimationVector>, initialValue: Any?,
    private val lowerBound: AnimationVector?, private val upperBound: AnimationVector?,
) {
    @JvmField val internalState = AnimationState(typeConverter, initialValue)
    @JvmField val isRunningState = EntryValue(false)
    @JvmField val targetValueState = EntryValue(initialValue)

    fun endAnimation() {
        internalState.velocityVector.reset()
        internalState.lastFrameTimeNanos = AnimationConstants.UnspecifiedTime
        isRunningState.setValue(false)
    }

    // The value with each component held within the bounds (the same value when it is within them).
    fun clampToBounds(value: Any?): Any? {
        if (lowerBound == null || upperBound == null) return value
        val vector = typeConverter.convertToVector(value)
        var clamped = false
        for (i in 0 until vector.size) {
            val component = vector[i]
            if (component < lowerBound[i] || component > upperBound[i]) {
                vector[i] = component.coerceIn(lowerBound[i], upperBound[i])
                clamped = true
            }
        }
        return if (clamped) typeConverter.convertFromVector(vector) else value
    }
}

// The per-frame block of the run (kind 0 of a merged class; no other kind is built): follow the frame, stop at a bound.
class AnimatableFrame(
    private val controller: AnimatableRun, private val endState: AnimationState<Any?, AnimationVector>,
    private val block: Function1<Any?, Any?>?, private val clampingNeeded: Ref.BooleanRef, @Suppress("UNUSED_PARAMETER") kind: Byte,
) : (AnimationScope<Any?, AnimationVector>) -> Unit {
    override fun invoke(scope: AnimationScope<Any?, AnimationVector>) {
        scope.updateState(controller.internalState)
        val clamped = controller.clampToBounds(scope.value)
        if (clamped != scope.value) {
            controller.internalState.value = clamped
            endState.value = clamped
            block?.invoke(controller)
            scope.cancelAnimation()
            clampingNeeded.element = true
        } else {
            block?.invoke(controller)
        }
    }
}

object AnimationStates {
    // AnimationState.copy as compiled with its defaults mask: bit 1 keeps the value; the run asks for an unfinished copy.
    fun copy(state: AnimationState<Any?, AnimationVector>, value: Any?, defaults: Int) =
        state.copy(if (defaults and 1 != 0) state.value else value, finishedTimeNanos = AnimationConstants.UnspecifiedTime)

    suspend fun animate(
        state: AnimationState<Any?, AnimationVector>, animation: AnyAnimation, startTimeNanos: Long,
        block: (AnimationScope<Any?, AnimationVector>) -> Unit,
    ) = state.animate(animation, startTimeNanos, block)
}
