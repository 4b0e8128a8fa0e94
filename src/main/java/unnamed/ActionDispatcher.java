/*
 * Wraps a stored callback and item as a Kotlin Function1 that ignores its own argument, calls the
 * callback with the item, and returns Unit. Both switch branches do the same thing, so mode never
 * changes the outcome.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function1 {
    public final byte mode;
    public final Function1 next;
    public final Object item;

    public ActionDispatcher(Function1 next, Object item, byte mode) {
        this.mode = mode;
        this.next = next;
        this.item = item;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        switch (this.mode) {
            case 0:
                next.invoke(item);
                return Unit.INSTANCE;
            default:
                next.invoke(item);
                return Unit.INSTANCE;
        }
    }
}
