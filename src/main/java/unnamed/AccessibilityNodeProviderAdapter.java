/*
 * Bridges a platform AccessibilityNodeProvider to an androidx AccessibilityNodeProviderCompat
 * delegate. Each callback wraps incoming platform node infos in the compat type before forwarding,
 * and unwraps compat results back into platform objects. Text search answers null without
 * consulting the delegate.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import java.util.List;

/**
 * Forwards platform accessibility calls to the delegate, wrapping and unwrapping
 * AccessibilityNodeInfo through AccessibilityNodeInfoCompat.
 */
public final class AccessibilityNodeProviderAdapter extends AccessibilityNodeProvider {
    public final AccessibilityNodeProviderCompat delegate;

    public AccessibilityNodeProviderAdapter(AccessibilityNodeProviderCompat delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
        // The compat object wraps the platform info passed in, so whatever extras the delegate
        // adds are written into that same info.
        AccessibilityNodeInfoCompat nodeInfo = new AccessibilityNodeInfoCompat(info);
        this.delegate.addExtraDataToAccessibilityNodeInfo(virtualViewId, nodeInfo, extraDataKey, arguments);
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat nodeInfo = this.delegate.createAccessibilityNodeInfo(virtualViewId);
        // A null from the delegate means no node exists for that id; it is passed on as null
        // because there is no compat instance to unwrap.
        if (nodeInfo == null) return null;
        return nodeInfo.unwrap();
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        // focus is the platform focus type being asked about; null means no node holds that kind
        // of focus.
        AccessibilityNodeInfoCompat nodeInfo = this.delegate.findFocus(focus);
        if (nodeInfo == null) return null;
        return nodeInfo.unwrap();
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // Ids and arguments pass through unchanged, and the delegate's result reports whether the
        // action was handled.
        return this.delegate.performAction(virtualViewId, action, arguments);
    }
}
