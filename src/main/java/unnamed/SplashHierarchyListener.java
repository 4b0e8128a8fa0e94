/*
 * Hierarchy listener that waits for a SplashScreenView to be added as a child. It then computes
 * the root view's system window insets against an unbounded rect, and clears the decor view's
 * hierarchy listener so that later additions are not handled.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.window.SplashScreenView;

import cam.su.kernel.ui.CamActivity;

public final class SplashHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    public final CamActivity activity;

    public SplashHierarchyListener(RenderContext renderContext, CamActivity camActivity) {
        this.activity = camActivity;
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewAdded(View view, View view2) {
        if (view2 instanceof SplashScreenView) {
            SplashScreenView splashScreenView = (SplashScreenView) view2;
            WindowInsets windowInsetsBuild = new WindowInsets.Builder().build();
            windowInsetsBuild.getClass();
            // The rect starts at the full int range so the insets computation can narrow it.
            Rect rect = new Rect(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
            if (windowInsetsBuild == splashScreenView.getRootView().computeSystemWindowInsets(windowInsetsBuild, rect)) {
                rect.isEmpty();
            }
            // The decor view must be a ViewGroup for the cast below, and clearing its listener
            // stops any further callbacks.
            View decorView = this.activity.getWindow().getDecorView();
            decorView.getClass();
            ((ViewGroup) decorView).setOnHierarchyChangeListener(null);
        }
    }

    @Override // android.view.ViewGroup.OnHierarchyChangeListener
    public final void onChildViewRemoved(View view, View view2) {
    }
}
