// Stand-in: the Recomposer's apply-observer side (its fields are private): state, invalidations and the parked work continuation.
package unnamed;

import androidx.collection.MutableScatterSet;
import androidx.compose.runtime.Recomposer;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class RecomposeLoop {
    public final Object stateLock = new Object();
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(Recomposer.State.Idle);
    public final MutableScatterSet snapshotInvalidations = new MutableScatterSet(0);
    public Object workContinuation;

    // With invalidations waiting, hands out the parked continuation (once) so the loop can run.
    public Object nextContinuation() {
        if (this.snapshotInvalidations.isEmpty()) {
            return null;
        }
        Object continuation = this.workContinuation;
        this.workContinuation = null;
        if (continuation != null) {
            this.state.setValue(Recomposer.State.PendingWork);
        }
        return continuation;
    }
}
