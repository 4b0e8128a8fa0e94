package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;

/**
 * One h51 whose behaviour is picked by kind, acting on the view and action mode of owner.
 */
public final class ViewActionHandler implements h51 {

	public final byte kind;
	public final wa context;


	public ViewActionHandler(wa owner, byte kind) {
		this.kind = kind;
		this.context = owner;
	}

	@Override
	public final Object e(Object event) {
		byte kind = this.kind;
		zd4 result = zd4.a;
		wa owner = this.context;
		switch (kind) {
			case 0: {
				// Run the callback on the thread of the view's Handler.
				w41 dispatcher = (w41) event;
				View view = owner.a;
				Handler mainHandler = view.getHandler();
				// A view without a Handler gives a null looper; if this thread has no Looper
				// either, the two match and the callback runs directly.
				Looper mainLooper = mainHandler != null ? mainHandler.getLooper() : null;
				Looper currentLooper = Looper.myLooper();
				if (mainLooper == currentLooper) {
					// Run on this thread directly.
					dispatcher.a();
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
				ActionMode actionMode = owner.h;
				if (actionMode != null) {
					actionMode.invalidate();
				}
				return result;
			}
			case 2: {
				// If an action mode is active, invalidate its content rect.
				ActionMode actionMode = owner.h;
				if (actionMode != null) {
					actionMode.invalidateContentRect();
				}
				return result;
			}
			default: {
				// owner.e.d() runs before the wrapper around owner is returned.
				owner.e.d();
				return new ActionWrapper(owner, (byte) 3);
			}
		}
	}
}
