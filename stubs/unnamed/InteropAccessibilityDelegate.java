// Adapter: the accessibility delegate AndroidComposeView gives an interop view (the library's addAndroidView object,
// whose constructor is package-private, so it is made by reflection); the served one no longer takes the views handler.
package unnamed;

import android.view.View;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidViewsHandler;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class InteropAccessibilityDelegate extends AccessibilityDelegateCompat {
    private final AccessibilityDelegateCompat delegate;

    public InteropAccessibilityDelegate(AndroidComposeView composeView, LayoutNode node, AndroidComposeView thisView, AndroidViewsHandler handler) {
        delegate = (AccessibilityDelegateCompat) PrivateMembers.construct(
                "androidx.compose.ui.platform.AndroidComposeView$addAndroidView$1",
                new Class<?>[] {AndroidComposeView.class, LayoutNode.class, AndroidComposeView.class},
                composeView, node, thisView);
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        delegate.onInitializeAccessibilityNodeInfo(host, info);
    }
}
