// Stand-in: the owner of AnimationJob's coroutine bodies, a library object whose class is not in the tree: a source
// of states it collects (the latest kept) and two Animatables it animates to their targets, and back, with one spec.
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AnimatedState(
    @JvmField val stateSource: StateSource,
    @JvmField val firstAnimatable: Animatable<Float, AnimationVector1D>,
    @JvmField val secondAnimatable: Animatable<Float, AnimationVector1D>,
    @JvmField val firstTarget: Float,
    @JvmField val secondTarget: Float,
    @JvmField val animationSpec: AnimationSpec<Float>,
) {
    @JvmField var state: Any? = null
}

class StateSource(@JvmField val flow: Flow<Any?>)

// The collector of the states (kind 16 of a merged class in the first commit).
class AnimatedStateCollector(private val owner: AnimatedState, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        owner.state = value
    }
}
