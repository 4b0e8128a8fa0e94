package unnamed;

public abstract class WorkConstraintsTrackerKt {
    public static final String TAG = Logs.tagFor("WorkConstraintsTracker");

    /**
     * Null-checks three arguments, but not trackedWork, before launching. It returns the job so
     * the caller can cancel tracking.
     */
    public static final DeferredJob launchTracking(PathBuilder2 pathBuilder2, TrackedWork trackedWork, CoroutineDispatchState coroutineDispatchState, Callback workConstraintsCallback) {
        pathBuilder2.getClass();
        coroutineDispatchState.getClass();
        workConstraintsCallback.getClass();
        return CoroutineLauncher.launch(StreamCopier.scopeOf(coroutineDispatchState), null, null, new TrackingRoutine(pathBuilder2, trackedWork, workConstraintsCallback, null, (byte) 5), 3);
    }
}
