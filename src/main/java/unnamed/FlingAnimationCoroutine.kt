package unnamed

internal class FlingAnimationCoroutine(
    private val owner: l5,
    private val target: w23,
    private val velocity: Float,
) {
    suspend fun execute(scope: o5) {
        val remainingScroll = i5(owner, scope, 0.toByte())
        // A missing fling behavior is reported and then throws, rather than falling back to a
        // default.
        val behavior = owner.W ?: run {
            en1.Z("resolvedFlingBehavior")
            throw NullPointerException()
        }
        target.j = behavior.a(remainingScroll, velocity)
    }
}
