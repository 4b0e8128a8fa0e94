// Stand-in: a merged Function0 of compose-runtime (kind 7 only): SnapshotStateObserver's sendNotifications.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Ignores kind; invoke always calls sendNotifications, returning Unit.
 */
public final class UriSource implements Function0<Object> {
    public final byte kind;
    public final SnapshotNotifier notifier;

    public UriSource(SnapshotNotifier notifier, byte kind) {
        this.kind = kind;
        this.notifier = notifier;
    }

    @Override
    public Object invoke() {
        this.notifier.sendNotifications();
        return Unit.INSTANCE;
    }
}
