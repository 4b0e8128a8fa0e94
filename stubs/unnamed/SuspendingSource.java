// Stand-in: the unidentified owner of the suspend function `await(long)` that SuspendContinuation is the resume
// frame of; the function itself is not in the tree.
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendingSource {
    Object await(long value, Continuation continuation);
}
