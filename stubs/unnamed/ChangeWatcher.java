// Stand-in: a snapshot apply observer's watch list (compose-runtime keeps it private): the observed states and the channel to signal.
package unnamed;

import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterSet;

public final class ChangeWatcher {
    public final Object lock = new Object();
    public final ScatterSet observed;
    public final SignalChannel changes;

    public ChangeWatcher(MutableScatterSet observed, SignalChannel changes) {
        this.observed = observed;
        this.changes = changes;
    }
}
