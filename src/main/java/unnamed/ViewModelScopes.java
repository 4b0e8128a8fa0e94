package unnamed;

public abstract class ViewModelScopes {
    public static final TemplateRepository LOCK = new TemplateRepository((byte) 6);

    public static final ScopeHandle getViewModelScope(KeyedStore viewModelStore) {
        viewModelStore.getClass();
        // Lookup and insert share one lock, so concurrent callers on the same store all get the
        // single scope stored under the job key.
        synchronized (LOCK) {
            ScopeHandle contextScope = (ScopeHandle) viewModelStore.get("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (contextScope != null) {
                return contextScope;
            }
            ScopeContext mainDispatcher = DispatcherDefaults.MAIN;
            // keeps the default context when no main dispatcher is available
            try {
                TaskDispatcher ioDispatcher = DispatchersHolder.IO;
                mainDispatcher = MainHolder.INSTANCE.immediate;
            } catch (MainDispatcherMissing | IllegalStateException ignored) {
            }
            // This is created only on the first call for a store; every later call returns the
            // stored scope instead.
            ScopeHandle contextScope2 = new ScopeHandle(mainDispatcher.plus(JobFactory.newSupervisorJob()));
            viewModelStore.put("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", contextScope2);
            return contextScope2;
        }
    }
}
