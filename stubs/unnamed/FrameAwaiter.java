// Stand-in: Compose's BroadcastFrameClock.FrameAwaiter (package-private in the runtime, so Java cannot name it): a
// frame callback and the continuation it resumes; both are cleared when the wait is cancelled.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class FrameAwaiter {
    public Function1 onFrame;
    public Continuation continuation;

    public FrameAwaiter(Function1 onFrame, Continuation continuation) {
        this.onFrame = onFrame;
        this.continuation = continuation;
    }
}
