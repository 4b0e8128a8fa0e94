package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Five animation coroutine bodies share this class, picked by [resumeLabel]:
 * 0 collects the owner's state, 1 and 2 animate to the owner's targets, 3 and 4 animate back to zero.
 */
class AnimationJob(private val owner: AnimatedState, private val resumeLabel: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (resumeLabel.toInt()) {
            0 -> {
                // Label 0 keeps collecting for as long as the flow emits.
                owner.stateSource.flow.collect(AnimatedStateCollector(owner, 16))
            }
            1 -> {
                owner.firstAnimatable.animateTo(owner.firstTarget, owner.animationSpec)
            }
            2 -> {
                owner.secondAnimatable.animateTo(owner.secondTarget, owner.animationSpec)
            }
            // Labels 3 and 4 reset to zero with the same spec used to animate in.
            3 -> {
                owner.firstAnimatable.animateTo(0.0f, owner.animationSpec)
            }
            else -> {
                owner.secondAnimatable.animateTo(0.0f, owner.animationSpec)
            }
        }
    }
}
