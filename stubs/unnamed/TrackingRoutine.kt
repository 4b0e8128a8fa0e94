// Stand-in: WorkManager's constraint tracking coroutine (the lambda inside WorkConstraintsTracker.listen, private
// there): every constraints state of the work spec goes to the listener. Kind 5 is the only kind the code builds.
package unnamed

import androidx.work.impl.constraints.OnConstraintsStateChangedListener
import androidx.work.impl.constraints.WorkConstraintsTracker
import androidx.work.impl.model.WorkSpec
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TrackingRoutine(
    private val tracker: WorkConstraintsTracker,
    private val spec: WorkSpec,
    private val listener: OnConstraintsStateChangedListener,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        tracker.track(spec).collect { listener.onConstraintsStateChanged(spec, it) }
    }
}
