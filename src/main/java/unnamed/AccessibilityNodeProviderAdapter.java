package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/**
 * Forwards platform accessibility calls to the delegate, wrapping and unwrapping
 * AccessibilityNodeInfo through NodeInfoWrapper.
 */
public final class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {
    public final Transform delegate;

    public AccessibilityNodeProviderAdapter(Transform delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        NodeInfoWrapper nodeInfo = new NodeInfoWrapper(info);
        this.delegate.addExtraData(virtualViewId, nodeInfo, extraDataKey, arguments);
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        // A null wrapper from the delegate becomes null, which the platform reads as no node for
        // that id.
        NodeInfoWrapper nodeInfo = this.delegate.createNodeInfo(virtualViewId);
        if (nodeInfo == null) return null;
        return nodeInfo.info;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        // The focus argument is the platform focus type and is passed through unchanged.
        NodeInfoWrapper nodeInfo = this.delegate.findFocusedNode(focus);
        if (nodeInfo == null) return null;
        return nodeInfo.info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return this.delegate.performAction(virtualViewId, action, arguments);
    }
}
