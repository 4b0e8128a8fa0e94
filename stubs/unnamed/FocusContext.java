// Adapter: the haptic feedback the app's controls give (Compose's LocalHapticFeedback stands on the view's
// performHapticFeedback); perform takes the platform's HapticFeedbackConstants value (6 context click, 16 confirm,
// 21 toggle on, 22 toggle off, 26 segment tick, 0 long press) and hands it on to View.performHapticFeedback.
package unnamed;

import android.view.View;

public final class FocusContext {
    public final View view;

    public FocusContext(View view) {
        this.view = view;
    }

    public boolean perform(int feedbackConstant) {
        return view.performHapticFeedback(feedbackConstant);
    }
}
