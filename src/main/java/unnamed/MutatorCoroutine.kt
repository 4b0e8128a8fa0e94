/*
 * Runs one animation of an animatable controller and returns its result: it seeds the controller's
 * velocity, target and running flag, animates a copy of the internal state, and reports whether a
 * bound or completion stopped it. The controller's animation is ended on both normal return and
 * cancellation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package unnamed

import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationResult
import androidx.compose.animation.core.AnimationVector
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

internal class MutatorCoroutine(
    private val controller: AnimatableRun,
    private val key: Any?,
    private val value: AnyAnimation,
    private val timeout: Long,
    private val block: Function1<Any?, Any?>,
) {
    suspend fun execute(): AnyAnimationResult {
        return try {
            // The starting velocity comes from converting key into the animation's vector form.
            controller.internalState.velocityVector = controller.typeConverter.convertToVector.invoke(key) as AnimationVector
            controller.targetValueState.setValue(value.targetValue)
            controller.isRunningState.setValue(java.lang.Boolean.TRUE)

            val animationState = AnimationStates.copy(controller.internalState, null, 23)
            val result = Ref.BooleanRef()
            val action = AnimatableFrame(
                controller,
                animationState,
                block,
                result,
                0.toByte(),
            )
            // animate suspends until the run ends; meanwhile the frame action holds the flag read
            // below.
            AnimationStates.animate(animationState, value, timeout, action)

            // result.element set during the run marks a bound hit; otherwise the animation finished.
            val reason = if (result.element) AnimationEndReason.BoundReached else AnimationEndReason.Finished
            controller.endAnimation()
            AnimationResult(animationState, reason)
        } catch (e: CancellationException) {
            controller.endAnimation()
            throw e
        }
    }
}
