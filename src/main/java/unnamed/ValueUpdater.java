/*
 * Zero-argument action that passes a state's value to a callback and then sets a second state to
 * false. Kinds 0 and 1 pass the value as is; any other kind treats it as an Iterable and passes a
 * list copy.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class ValueUpdater implements Function0 {
    public final byte kind;
    public final Function1 callback;
    public final MutableState source;
    public final MutableState target;

    public ValueUpdater(Function1 callback, MutableState source, MutableState target, byte kind) {
        super();
        this.kind = kind;
        this.callback = callback;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                this.callback.invoke(this.source.getValue());
                // The reset comes after the callback, so the callback still sees target's earlier
                // value.
                this.target.setValue(false);
                return Unit.INSTANCE;
            }
            case 1: {
                this.callback.invoke(this.source.getValue());
                this.target.setValue(false);
                return Unit.INSTANCE;
            }
            default: {
                Iterable values = (Iterable) this.source.getValue();
                Function1 callback = this.callback;
                MutableState target = this.target;
                // toList takes a snapshot, so later changes to the collection held in source do
                // not reach what the callback received.
                callback.invoke(CollectionsKt.toList(values));
                target.setValue(false);
                return Unit.INSTANCE;
            }
        }
    }
}
