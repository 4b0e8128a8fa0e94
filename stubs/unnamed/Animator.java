// Stand-in: the suspending move FloatSuspendAction awaits for each value (see ProgressTarget); the library's version
// animates over the given steps at the given ratio, this one sets the value and returns at once.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class Animator {
    private Animator() {
    }

    public static Object U(ProgressTarget target, int steps, float value, float ratio, Continuation continuation) {
        target.value = value;
        return Unit.INSTANCE;
    }
}
