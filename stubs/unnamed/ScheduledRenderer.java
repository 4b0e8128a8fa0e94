// The merged Runnable lambdas of the inlined library pieces: kind 2 runs a function (a snapshot observer's change
// posted to the view's Handler, ViewActionHandler kind 0).
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScheduledRenderer implements Runnable {
    public final Object target;
    public final byte kind;

    public ScheduledRenderer(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((Function0) target).invoke();
    }
}
