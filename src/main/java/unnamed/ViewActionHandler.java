package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * One Function1 whose behaviour is picked by kind, acting on the view and action mode of owner.
 */
public final class ViewActionHandler implements Function1 {

	public final byte kind;
	public final TextToolbarProvider context;


	public ViewActionHandler(TextToolbarProvider owner, byte kind) {
		this.kind = kind;
		this.context = owner;
	}

	@Override
	public final Object invoke(Object event) {
		byte kind = this.kind;
		Unit result = Unit.INSTANCE;
		TextToolbarProvider owner = this.context;
		switch (kind) {
			case 0: {
				// Run the callback on the thread of the view's Handler.
				Function0 dispatcher = (Function0) event;
				View view = owner.view;
				Handler mainHandler = view.getHandler();
				// A view without a Handler gives a null looper; if this thread has no Looper
				// either, the two match and the callback runs directly.
				Looper mainLooper = mainHandler != null ? mainHandler.getLooper() : null;
				Looper currentLooper = Looper.myLooper();
				if (mainLooper == currentLooper) {
					// Run on this thread directly.
					dispatcher.invoke();
				} else {
					// Post to the view's Handler.
					Handler mainHandler2 = view.getHandler();
					// With no Handler here the callback is dropped.
					if (mainHandler2 != null) {
						ScheduledRenderer callback = new ScheduledRenderer(dispatcher, (byte) 2);
						mainHandler2.post(callback);
					}
				}
				return result;
			}
			case 1: {
				// If an action mode is active, invalidate it.
				ActionMode actionMode = owner.actionMode;
				if (actionMode != null) {
					actionMode.invalidate();
				}
				return result;
			}
			case 2: {
				// If an action mode is active, invalidate its content rect.
				ActionMode actionMode = owner.actionMode;
				if (actionMode != null) {
					actionMode.invalidateContentRect();
				}
				return result;
			}
			default: {
				// owner.observer.start() runs before the wrapper around owner is returned.
				owner.observer.start();
				return new ActionWrapper(owner, (byte) 3);
			}
		}
	}
}
