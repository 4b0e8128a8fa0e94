// Stand-in: the per-element callback of a snapshot apply observer (merged lambda; kind 25 only).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class TaggedCallback implements Function1<Object, Object> {
    public final byte kind;
    public final Set changed;
    public final ChangeWatcher watcher;
    public final Ref.ObjectRef pending;

    public TaggedCallback(Set changed, ChangeWatcher watcher, Ref.ObjectRef pending, byte kind) {
        this.kind = kind;
        this.changed = changed;
        this.watcher = watcher;
        this.pending = pending;
    }

    // An observed state that is among the changed ones queues the watcher's channel, once.
    @SuppressWarnings("unchecked")
    public void accept(Object observed) {
        if (!this.changed.contains(observed)) {
            return;
        }
        List channels = (List) this.pending.element;
        if (channels == null) {
            channels = new ArrayList();
            this.pending.element = channels;
        }
        if (!channels.contains(this.watcher.changes)) {
            channels.add(this.watcher.changes);
        }
    }

    @Override
    public Object invoke(Object observed) {
        accept(observed);
        return Unit.INSTANCE;
    }
}
