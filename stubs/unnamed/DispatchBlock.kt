// Stand-in: the block EventDispatcher.runDispatch runs in its coroutine scope (a suspend lambda of the library, kind
// 5 of a merged class): it runs the caller's suspend block in that scope.
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class DispatchBlock(
    private val owner: EventDispatcher,
    private val block: Function2<Any?, Any?, Any?>,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The block is a compiled suspend lambda: (receiver, continuation).
        suspendCoroutineUninterceptedOrReturn<Any?> { block(scope, it) }
    }
}
