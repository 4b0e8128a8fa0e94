/*
 * Starts constraint tracking for one WorkSpec as a coroutine on a given dispatcher and returns its
 * Job; the class also provides a prefixed log tag.
 */
package unnamed;

import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import androidx.work.impl.constraints.OnConstraintsStateChangedListener;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public abstract class WorkConstraintsTrackerKt {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    /**
     * The tracker, the dispatcher and the listener are null-checked up front, but the WorkSpec is
     * not.
     */
    public static final Job launchTracking(WorkConstraintsTracker pathBuilder2, WorkSpec trackedWork, CoroutineDispatcher coroutineDispatchState, OnConstraintsStateChangedListener workConstraintsCallback) {
        pathBuilder2.getClass();
        coroutineDispatchState.getClass();
        workConstraintsCallback.getClass();
        // The coroutine runs in a new scope built only from the dispatcher, so nothing else holds
        // its parent and the returned Job is the handle for stopping the tracking.
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(coroutineDispatchState), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackingRoutine(pathBuilder2, trackedWork, workConstraintsCallback, null, (byte) 5));
    }
}
