// Stand-in: SnapshotStateObserver's apply side (its fields are private): pending change sets, their drain and the executor of notifications.
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function0;

public final class SnapshotNotifier {
    public final AtomicReference pending = new AtomicReference(null);
    public final Set observed;
    public final Executor executor;
    public final Function0 onChanged;

    public SnapshotNotifier(Set observed, Executor executor, Function0 onChanged) {
        this.observed = observed;
        this.executor = executor;
        this.onChanged = onChanged;
    }

    // Takes every pending set; true when one of them holds an observed state.
    public boolean drainChanges() {
        Object taken = this.pending.getAndSet(null);
        if (taken == null) {
            return false;
        }
        Collection<Set> sets = taken instanceof Set ? List.of((Set) taken) : (List<Set>) taken;
        for (Set set : sets) {
            for (Object changed : set) {
                if (this.observed.contains(changed)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void sendNotifications() {
        this.onChanged.invoke();
    }

    /** Where the notification runs (the observer's onChangedExecutor). */
    public interface Executor {
        void run(Function0 task);
    }
}
