// Adapter: the frame receiver of Compose's animateDecay (an AnimationScope of a float) as SwitchedSuspendLambda
// kind 2 reads it: the value as a state, reset() cancels the animation.
package unnamed

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.State

class AnimatedValue(@JvmField val scope: AnimationScope<Float, AnimationVector1D>) {
    @JvmField val state: State<Float> = object : State<Float> {
        override val value: Float get() = scope.value
    }

    fun reset() = scope.cancelAnimation()
}
