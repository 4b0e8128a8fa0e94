package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ToolbarRequester {
	public ToolbarHandlerNode toolbar;
	public AttachState state = AttachState.Uninitialized;

	// Starts the toolbar job unless the node is detached or a job is still active.
	public final void request() {
		if(state == AttachState.Uninitialized) {
			// InlineClassHelperKt.throwIllegalStateException refuses a request made before the state is set.
			InlineClassHelperKt.throwIllegalStateException("ToolbarRequester is not initialized.");
		}

		ToolbarHandlerNode curToolbar  = toolbar;
		// Without a toolbar nothing happens.
		if (curToolbar != null) {
			// attached false acts as detached and returns; an active job in textToolbarJob also blocks a new one.
			if(curToolbar.attached) {
				Job updateJob = curToolbar.textToolbarJob;
				if (updateJob != null && updateJob.isActive()) {
					return;
				}
			}else {
				return;
			}

			TextContextMenuProvider maybePlugin = (TextContextMenuProvider)CompositionLocalConsumerModifierNodeKt.currentValueOf(curToolbar, ToolbarHandlerNode.PLUGIN);
			if (maybePlugin != null) {
				CoroutineScope viewModelScope = curToolbar.getCoroutineScope();
				ToolbarAction continuation = new ToolbarAction(curToolbar, maybePlugin, null, (byte)4);
				// UNDISPATCHED starts the job at once on this thread; storing it in textToolbarJob blocks
				// repeat requests while active.
				curToolbar.textToolbarJob = BuildersKt.launch(viewModelScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, continuation);
			}

		}
	}
}
