/*
 * Queued task that runs a wrapped Runnable, with the submission time and blocking flag held by
 * QueuedTask. run delegates directly, and toString builds a label for debugging.
 */
package unnamed;

import kotlinx.coroutines.DebugStringsKt;

public final class RunnableTask
        extends QueuedTask {

    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long submissionTime, boolean blocking) {
        super(submissionTime, blocking);
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        this.runnable.run();
    }

    @Override
    public final String toString() {
        // Gives, for example, "Task[MyJob@<hex>, 500, Non-blocking]": the runnable's simple class
        // name, its hex address, the submission time and the mode.
        StringBuilder sb = new StringBuilder("Task[");
        Runnable runnable = this.runnable;
        Class<?> cls = runnable.getClass();
        sb.append(cls.getSimpleName());
        sb.append('@');
        sb.append(DebugStringsKt.getHexAddress(runnable));
        sb.append(", ");
        sb.append(this.submissionTime);
        sb.append(", ");
        sb.append(this.blocking ? "Blocking" : "Non-blocking");
        sb.append(']');
        return sb.toString();
    }
}
