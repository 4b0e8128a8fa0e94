/*
 * Applies edge-to-edge system bar styling to a window. Content draws behind the bars, both bar
 * colors become transparent, and navigation bar contrast is enforced. The light-appearance flags
 * are set from whether each bar is dark. The getClass calls throw NullPointerException for a null
 * argument before any change is made.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import androidx.activity.SystemBarStyle;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import java.util.List;

public final class SystemBarStyler extends BaseStyler {
    @Override // unnamed.BaseStyler
    public final void applyStyle(SystemBarStyle statusBarStyle, SystemBarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        statusBarStyle.getClass();
        navigationBarStyle.getClass();
        window.getClass();
        view.getClass();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        boolean isGroup = view instanceof ViewGroup;
        ViewGroup viewGroup = isGroup ? (ViewGroup) view : null;
        if (viewGroup != null) {
            int i = 0;
            // A ViewGroup root's children are scanned until one has a tag that is a four-element
            // List starting with a MarkerType. A null child ends the scan with
            // IndexOutOfBoundsException.
            while (i < viewGroup.getChildCount()) {
                View childAt = viewGroup.getChildAt(i);
                if (childAt == null) {
                    throw new IndexOutOfBoundsException();
                }
                i++;
                Object tag = childAt.getTag();
                if (tag instanceof List) {
                    List list = (List) tag;
                    if (list.size() == 4 && list.get(0) instanceof MarkerType) {
                        for (Object obj : list) {
                        }
                        break;
                    }
                }
            }
        }
        window.setNavigationBarContrastEnforced(true);
        int sdkInt = Build.VERSION.SDK_INT;
        // Both branches are the same controller now: WindowInsetsControllerCompat picks its
        // implementation by API level itself.
        WindowInsetsControllerCompat controller = sdkInt >= 35 ? new WindowInsetsControllerCompat(window, view) : new WindowInsetsControllerCompat(window, view);
        // A dark bar gets light appearance false, meaning light icons; a light bar gets dark
        // icons.
        controller.setAppearanceLightStatusBars(!statusBarIsDark);
        controller.setAppearanceLightNavigationBars(!navigationBarIsDark);
    }
}
