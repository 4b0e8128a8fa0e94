package unnamed;

import kotlin.jvm.functions.Function0;

// A Runnable posted to a handler. Only kind 3 is made (StyleMapper mode 18): it runs the view's pending work.
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final byte kind;

    public DispatchRunnable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((Function0) target).invoke();
    }
}
