/*
 * Wraps a BaseModifier together with a unary function and holds a reference on the wrapped
 * modifier for its own lifetime. The constructor acquires the wrapped modifier and dispose
 * releases it once, then sends a change notice under the snapshot lock. withModifier returns a new
 * instance with the same timestamp, owner and wrapped modifier, which takes its own reference.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotIdSet;
import kotlin.jvm.functions.Function1;

public final class MergedModifier extends BaseModifier {
    public final Function1 modifier;
    public final BaseModifier wrapped;

    public MergedModifier(long l, SnapshotIdSet owner, Function1 unaryFunction, BaseModifier baseModifier) {
        super(l, owner);
        this.modifier = unaryFunction;
        this.wrapped = baseModifier;
        // Each instance, including every one made by withModifier, acquires the wrapped modifier
        // once; the matching release happens in dispose.
        baseModifier.acquire();
    }

    @Override
    public final void dispose() {
        BaseModifier baseModifier = this.wrapped;
        // The done flag makes a second dispose call return early, so the wrapped modifier is
        // released at most once per instance.
        if (this.done) {
            return;
        }
        // The parent state is reset only when the wrapped modifier's version has moved away from
        // the timestamp this instance was created with.
        if (this.timestamp != baseModifier.getVersion()) {
            super.reset();
        }
        baseModifier.release();
        this.done = true;
        synchronized (Snapshots.LOCK) {
            notifyChanged();
        }
    }

    @Override
    public final Function1 getModifier() {
        return this.modifier;
    }

    @Override
    public final boolean isTerminal() {
        return true;
    }

    @Override
    public final BaseModifier withModifier(Function1 unaryFunction) {
        // The new function and the current one are combined through Snapshots.merge; this instance
        // itself is not changed.
        return new MergedModifier(this.timestamp, this.owner, Snapshots.merge(unaryFunction, this.modifier, true), this.wrapped);
    }
}
