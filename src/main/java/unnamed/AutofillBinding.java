/*
 * Marks a Compose view as important for autofill, then keeps the view, its autofill manager and
 * the view's AutofillId, and fails construction when the view reports no id.
 */
package unnamed;

import android.view.autofill.AutofillId;
import androidx.compose.ui.autofill.PlatformAutofillManager;
import androidx.compose.ui.platform.AndroidComposeView;

public final class AutofillBinding implements AutofillContract {
    public final AndroidComposeView view;
    public final PlatformAutofillManager listener;
    public final AutofillId autofillId;

    public AutofillBinding(AndroidComposeView view, PlatformAutofillManager listener) {
        this.view = view;
        this.listener = listener;
        // Value 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        view.setImportantForAutofill(1);
        this.autofillId = view.getAutofillId();
        if (autofillId == null) {
            throw DataClassSupport.error("Required value was null.");
        }
    }
}
