// Stand-in: compose-runtime's Snapshot base as MergedModifier (a nested read-only snapshot) reads it. Snapshot is
// sealed and keeps its id, invalid set, disposed flag and pinning private; this base holds them and pins its id in
// the runtime's own pinning table (so records it may read are kept) until it is closed. No caller in the app.
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import kotlin.jvm.functions.Function1;

public abstract class BaseModifier {
    // The snapshot id, the ids it must not see, and whether it is disposed.
    public final long timestamp;
    public final SnapshotIdSet owner;
    public boolean done;
    // Nested snapshots taken from this one and not yet disposed.
    private int nested;
    private int pinningHandle;

    protected BaseModifier(long id, SnapshotIdSet invalid) {
        this.timestamp = id;
        this.owner = invalid;
        this.pinningHandle = SnapshotKt.trackPinning(id, invalid);
    }

    public long getVersion() {
        return timestamp;
    }

    public void acquire() {
        nested++;
    }

    public void release() {
        nested--;
    }

    // Closes this snapshot: its pinning is released.
    public void reset() {
        synchronized (Snapshots.LOCK) {
            notifyChanged();
        }
    }

    // Releases the pinned id; the caller holds the lock.
    public void notifyChanged() {
        if (pinningHandle >= 0) {
            SnapshotKt.releasePinningLocked(pinningHandle);
            pinningHandle = -1;
        }
    }

    public abstract void dispose();

    public abstract Function1 getModifier();

    public abstract boolean isTerminal();

    public abstract BaseModifier withModifier(Function1 readObserver);
}
