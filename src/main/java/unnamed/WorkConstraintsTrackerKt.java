package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public abstract class WorkConstraintsTrackerKt {
    public static final String TAG = Logs.tagFor("WorkConstraintsTracker");

    /**
     * Null-checks three arguments, but not trackedWork, before launching. It returns the job so
     * the caller can cancel tracking.
     */
    public static final Job launchTracking(PathBuilder2 pathBuilder2, TrackedWork trackedWork, CoroutineDispatcher coroutineDispatchState, Function0 workConstraintsCallback) {
        pathBuilder2.getClass();
        coroutineDispatchState.getClass();
        workConstraintsCallback.getClass();
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(coroutineDispatchState), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TrackingRoutine(pathBuilder2, trackedWork, workConstraintsCallback, null, (byte) 5));
    }
}
