// Stand-in: what FlingFocusListener reaches the Compose view through: the view whose focus owner moves the focus.
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public final class SceneContext {
    public final OwnerView ownerView;

    public SceneContext(AndroidComposeView view) {
        this.ownerView = new OwnerView(view);
    }

    public static final class OwnerView {
        public final AndroidComposeView view;

        OwnerView(AndroidComposeView view) {
            this.view = view;
        }

        public FocusOwnerAdapter getFocusOwner() {
            return new FocusOwnerAdapter(view.getFocusOwner());
        }
    }
}
