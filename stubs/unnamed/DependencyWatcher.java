// Stand-in: a snapshot apply observer watching one object or its dependency set (compose-runtime keeps it private).
package unnamed;

import androidx.collection.MutableScatterSet;

public final class DependencyWatcher {
    public final Object lock = new Object();
    public final Object watched;
    public MutableScatterSet dependencies;
    public final SignalChannel changes;

    public DependencyWatcher(Object watched, MutableScatterSet dependencies, SignalChannel changes) {
        this.watched = watched;
        this.dependencies = dependencies;
        this.changes = changes;
    }
}
