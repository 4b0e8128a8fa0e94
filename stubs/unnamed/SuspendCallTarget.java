// Stand-in: the unidentified suspend function (two objects, a float, an object) that SuspendCallState is the resume
// frame of. Neither its body nor its library is in the tree, and nothing starts it; resuming it says so.
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendCallTarget {
    private SuspendCallTarget() {
    }

    public static Object call(Object first, Object second, float value, Object third, Continuation continuation) {
        throw new UnsupportedOperationException("the suspend function SuspendCallState resumes is not in the tree");
    }
}
