// Stand-in: kotlinx.coroutines' scheduler task (internal; the served version keeps a task context where the tree
// keeps a blocking flag).
package unnamed;

public abstract class QueuedTask implements Runnable {
    public long submissionTime;
    public boolean blocking;

    protected QueuedTask(long submissionTime, boolean blocking) {
        this.submissionTime = submissionTime;
        this.blocking = blocking;
    }
}
