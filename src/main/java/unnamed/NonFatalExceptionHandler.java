/*
 * A Job that refuses child cancellation, so a failing child does not cancel this job or its
 * siblings.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class NonFatalExceptionHandler extends JobImpl {
    public NonFatalExceptionHandler(Job active) {
        super(active);
    }

    @Override
    public final boolean childCancelled(Throwable th) {
        return false;
    }
}
