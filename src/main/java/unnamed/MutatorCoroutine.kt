package unnamed

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref

internal class MutatorCoroutine(
    private val controller: mc,
    private val key: Any?,
    private val value: yz3,
    private val timeout: Long,
    private val block: Function1<Any?, Any?>,
) {
    suspend fun execute(): bd {
        return try {
            controller.d.l = controller.a.a.e(key) as jd
            controller.f.setValue(value.c)
            controller.e.setValue(java.lang.Boolean.TRUE)

            val animationState = e7.m(controller.d, null, 23)
            val result = Ref.BooleanRef()
            val action = ic(
                controller,
                animationState,
                block,
                result,
                0.toByte(),
            )
            ps3.g(animationState, value, timeout, action)

            // result.element set during the run marks a bound hit; otherwise the animation finished.
            val reason = if (result.element) zc.BoundReached else zc.Finished
            controller.d()
            bd(animationState, reason)
        } catch (e: CancellationException) {
            controller.d()
            throw e
        }
    }
}
