// Adapter: compose-runtime's snapshot lock and merged read observer (internal there, public in bytecode).
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotKt;
import kotlin.jvm.functions.Function1;

public final class Snapshots {
    public static final Object LOCK = SnapshotKt.getLock();

    private Snapshots() {
    }

    public static Function1 merge(Function1 readObserver, Function1 parentObserver, boolean mergeReadObserver) {
        return SnapshotKt.mergedReadObserver(readObserver, parentObserver, mergeReadObserver);
    }
}
