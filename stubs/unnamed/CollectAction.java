// Stand-in: the suspending action SuspendEmitter hands each value to (a flow's collect block), continuation first.
package unnamed;

import kotlin.coroutines.Continuation;

public interface CollectAction {
    Object collect(Continuation continuation, Object value);
}
