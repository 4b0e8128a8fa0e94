// Adapter: core's compat insets listener installed on a platform view (ViewCompat keeps this wrapper private): the
// platform's insets go to the compat callback as WindowInsetsCompat and its answer goes back.
package unnamed;

import android.view.View;
import android.view.WindowInsets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    private final View view;
    private final OnApplyWindowInsetsListener callback;

    public InsetsListener(View view, OnApplyWindowInsetsListener callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        WindowInsetsCompat result = callback.onApplyWindowInsets(v, WindowInsetsCompat.toWindowInsetsCompat(insets, view));
        return result.toWindowInsets();
    }
}
