// Adapter: an animation of one float to zero (SwitchedSuspendLambda kind 6), over Compose's
// VectorizedAnimationSpec of AnimationVector1D; its vectors are Wrapper, the files' AnimationVector1D.
package unnamed

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorizedAnimationSpec

class FilterState(spec: VectorizedAnimationSpec<AnimationVector1D>, @JvmField var value: Float) {
    // Long.MIN_VALUE: no frame yet.
    @JvmField var lastTime = Long.MIN_VALUE
    @JvmField var velocity = Wrapper(0f)
    @JvmField val filter = Spec(spec)

    /** The spec's duration, value and velocity at a play time, in nanoseconds. */
    class Spec(private val spec: VectorizedAnimationSpec<AnimationVector1D>) {
        fun predict(initial: Wrapper, target: Wrapper, velocity: Wrapper): Long =
            spec.getDurationNanos(real(initial), real(target), real(velocity))

        fun sample(playTime: Long, initial: Wrapper, target: Wrapper, velocity: Wrapper): Any =
            Wrapper(spec.getValueFromNanos(playTime, real(initial), real(target), real(velocity)).value)

        fun update(playTime: Long, initial: Wrapper, target: Wrapper, velocity: Wrapper): Any =
            Wrapper(spec.getVelocityFromNanos(playTime, real(initial), real(target), real(velocity)).value)

        private fun real(vector: Wrapper) = AnimationVector1D(vector.value)
    }

    companion object {
        /** The target: zero. */
        @JvmField val DIMENSION = Wrapper(0f)
    }
}
