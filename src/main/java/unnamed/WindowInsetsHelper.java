/*
 * Sets a view's window-insets listener: a wrapper around the given callback, or, when the callback
 * is null, whatever listener is stored under the animation-callback tag.
 */
package unnamed;

import androidx.core.view.OnApplyWindowInsetsListener;
import android.view.View;

import cam.su.kernel.R;

public abstract class WindowInsetsHelper
{
	public static void installInsetsDispatch(View view, OnApplyWindowInsetsListener userCallback)
	{
		InsetsListener      compatListener = null;

		if (userCallback != null)
			compatListener = new InsetsListener(view, userCallback);
		// A view already tagged for compat dispatch keeps its current listener, and the wrapper
		// built above is thrown away.
		if (view.getTag(R.id.tag_compat_insets_dispatch) != null)
			return;
		if (compatListener != null)
		{
			view.setOnApplyWindowInsetsListener(compatListener);
			return;
		}
		view.setOnApplyWindowInsetsListener((android.view.View.OnApplyWindowInsetsListener) view.getTag(R.id.tag_window_insets_animation_callback));
	}

}
