package unnamed;

import java.util.List;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/**
 * The module repository: its index, the list of ModuleInfo at the address the settings' module_repo_url gives,
 * loaded under a lock and kept; execute(true, …) loads it again. A non-2xx answer fails with "HTTP <code>".
 * execute is a suspend function in its compiled form, with ModuleRepositoryFrame as its frame.
 */
public final class ModuleRepository {
    public static final String URL_KEY = "module_repo_url";
    private final Mutex lock = MutexKt.Mutex(false);
    private List modules;

    /** The index address from the settings; empty when none is set. */
    public static String indexUrl() {
        return new PrefsProvider().preferences().getString(URL_KEY, "");
    }

    // suspend fun execute(force: Boolean, url: String?): List<ModuleInfo>; a null url reads the settings'.
    public final Object execute(boolean force, Object url, Continuation completion) {
        ModuleRepositoryFrame frame;
        if (completion instanceof ModuleRepositoryFrame && (((ModuleRepositoryFrame) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (ModuleRepositoryFrame) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new ModuleRepositoryFrame(this, completion);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(frame.result);
                frame.savedFlag = force;
                frame.savedValue = url == null ? indexUrl() : (String) url;
                frame.savedEntry = this.lock;
                frame.label = 1;
                if (this.lock.lock(null, frame) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(frame.result);
                break;
            case 2:
                // The load ended, with the list or its failure; either way the lock goes.
                try {
                    ResultKt.throwOnFailure(frame.result);
                    this.modules = (List) frame.result;
                    return frame.result;
                } finally {
                    frame.savedEntry.unlock(null);
                }
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Holding the lock: the kept list, or a load off the main thread.
        boolean waiting = false;
        try {
            if (!frame.savedFlag && this.modules != null) {
                return this.modules;
            }
            String address = (String) frame.savedValue;
            frame.savedContext = Dispatchers.getIO();
            frame.label = 2;
            Object loaded = BuildersKt.withContext(frame.savedContext, (scope, continuation) -> ModuleRepoIndex.fetch(address), frame);
            if (loaded == suspended) {
                waiting = true;
                return suspended;
            }
            this.modules = (List) loaded;
            return loaded;
        } finally {
            if (!waiting) {
                frame.savedEntry.unlock(null);
            }
        }
    }
}
