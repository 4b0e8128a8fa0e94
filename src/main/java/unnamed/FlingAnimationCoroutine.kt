package unnamed

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Ref

internal class FlingAnimationCoroutine(
    private val owner: l5,
    private val target: Ref.FloatRef,
    private val velocity: Float,
) {
    suspend fun execute(scope: o5) {
        val remainingScroll = i5(owner, scope, 0.toByte())
        // A missing fling behavior is reported and then throws, rather than falling back to a
        // default.
        val behavior = owner.W ?: run {
            Intrinsics.throwUninitializedPropertyAccessException("resolvedFlingBehavior")
            throw NullPointerException()
        }
        target.element = behavior.a(remainingScroll, velocity)
    }
}
