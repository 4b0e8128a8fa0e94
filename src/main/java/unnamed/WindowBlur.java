/*
 * Turns on the window's blur-behind flag with the given radius when the radius is positive. A
 * radius of zero or less clears the flag instead.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public final class WindowBlur {
   public static final WindowBlur INSTANCE = new WindowBlur();

   public final void applyBlur(Window window, int radius) {
      if (radius > 0) {
         window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
         WindowManager.LayoutParams attributes = window.getAttributes();
         // The attributes are edited and then written back through setAttributes so the window
         // applies the new radius.
         attributes.setBlurBehindRadius(radius);
         window.setAttributes(attributes);
      } else {
         window.clearFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
      }
   }
}
