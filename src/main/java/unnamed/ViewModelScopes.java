/*
 * Gives each ViewModel a single coroutine scope, created on first request and stored on the
 * ViewModel as a closeable under a fixed key. Because the scope is stored as a closeable, it is
 * closed when the ViewModel is cleared. The scope runs on the immediate main dispatcher when one
 * is available, and a SupervisorJob keeps one failing child from cancelling the others.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;
import androidx.lifecycle.viewmodel.internal.SynchronizedObject;
import kotlin.NotImplementedError;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class ViewModelScopes {
    /**
     * A single shared lock for all ViewModels. It makes the look-up and the insertion happen
     * together, so two threads cannot each create a scope for the same ViewModel.
     */
    public static final SynchronizedObject LOCK = new SynchronizedObject();

    public static final CloseableCoroutineScope getViewModelScope(ViewModel viewModelStore) {
        viewModelStore.getClass();
        synchronized (LOCK) {
            // An existing scope stored under this key is returned as is, so repeated calls return
            // the same scope object.
            CloseableCoroutineScope contextScope = (CloseableCoroutineScope) viewModelStore.getCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY");
            if (contextScope != null) {
                return contextScope;
            }
            CoroutineContext mainDispatcher = EmptyCoroutineContext.INSTANCE;
            // keeps the default context when no main dispatcher is available
            try {
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                mainDispatcher = Dispatchers.getMain().getImmediate();
            } catch (NotImplementedError | IllegalStateException ignored) {
            }
            // The SupervisorJob has no parent job, so the scope ends only when it is closed or
            // cancelled directly.
            CloseableCoroutineScope contextScope2 = new CloseableCoroutineScope(mainDispatcher.plus(SupervisorKt.SupervisorJob(null)));
            // The scope is stored before it is returned, so the next call finds it through the
            // look-up above.
            viewModelStore.addCloseable("androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY", contextScope2);
            return contextScope2;
        }
    }
}
