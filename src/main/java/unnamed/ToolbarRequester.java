package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ToolbarRequester {
	public w24 toolbar;
	public AttachState state = AttachState.Uninitialized;

	// Starts the toolbar job unless the node is detached or a job is still active.
	public final void request() {
		if(state == AttachState.Uninitialized) {
			// jj1.c reports a request made before the state is set.
			jj1.c("ToolbarRequester is not initialized.");
		}

		w24 curToolbar  = toolbar;
		// Without a toolbar nothing happens.
		if (curToolbar != null) {
			// w false acts as detached and returns; an active job in D also blocks a new one.
			if(curToolbar.w) {
				Job updateJob = curToolbar.D;
				if (updateJob != null && updateJob.isActive()) {
					return;
				}
			}else {
				return;
			}

			ToolbarPlugin maybePlugin = (ToolbarPlugin)Utils.find(curToolbar, ToolbarKeys.PLUGIN);
			if (maybePlugin != null) {
				CoroutineScope viewModelScope = curToolbar.z1();
				ToolbarAction continuation = new ToolbarAction(curToolbar, maybePlugin, null, (byte)4);
				// UNDISPATCHED starts the job at once on this thread; storing it in D blocks
				// repeat requests while active.
				curToolbar.D = BuildersKt.launch(viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, continuation);
			}

		}
	}
}
