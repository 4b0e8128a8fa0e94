// Adapter: the tree's nested-scroll connection (evaluate = onPostFling with packed velocities), the real androidx.compose.ui.input.nestedscroll.NestedScrollConnection.
package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

interface ScrollConnection : NestedScrollConnection {
    // consumed and available as packed velocities; the result is a FlingVelocity (or a suspension).
    fun evaluate(first: Long, second: Long, callback: Continuation<Any?>): Any?

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        val result = suspendCoroutineUninterceptedOrReturn<Any?> {
            evaluate(FlingVelocity.pack(consumed.x, consumed.y), FlingVelocity.pack(available.x, available.y), it)
        }
        val packed = (result as FlingVelocity).packed
        return Velocity(FlingVelocity.xOf(packed), FlingVelocity.yOf(packed))
    }
}
