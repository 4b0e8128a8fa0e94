/*
 * Starts AppScreen with no intent and checks the window it sets up. The decor view carries a
 * SplashHierarchyListener that stays through ordinary child views and is removed once a
 * SplashScreenView is added. The system bars are transparent, and their icon appearance follows
 * the night qualifier. Both bar tests share checkBars, which differs only in the expected icon
 * appearance.
 */
package cam.su.kernel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.window.SplashScreenView;
import androidx.core.view.WindowInsetsControllerCompat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import unnamed.SplashHierarchyListener;

@RunWith(RobolectricTestRunner.class)
public class SystemBarsTest {
    @Test
    public void theSplashListenerLetsGoOfTheDecorOnceTheSplashViewJoins() {
        AppScreen screen = AppScreen.start(null);
        ViewGroup decor = (ViewGroup) screen.activity.getWindow().getDecorView();
        // ViewGroup keeps its hierarchy listener in the private field mOnHierarchyChangeListener,
        // so the test reads it by reflection.
        Object listener = ReflectionHelpers.getField(decor, "mOnHierarchyChangeListener");
        assertTrue(listener instanceof SplashHierarchyListener);
        // An ordinary child must leave the listener in place; only the splash view's arrival
        // clears it.
        decor.addView(new View(screen.activity));
        assertSame(listener, ReflectionHelpers.getField(decor, "mOnHierarchyChangeListener"));
        SplashScreenView splash = new SplashScreenView(screen.activity);
        decor.addView(splash);
        assertNull(ReflectionHelpers.getField(decor, "mOnHierarchyChangeListener"));
        // A bare splash view throws when it lays out, and a throw in a frame stops the main thread's frame clock for
        // the tests after this one: take it off again.
        decor.removeView(splash);
    }

    @Test
    public void inLightModeTheBarsAreTransparentWithDarkIcons() {
        checkBars(false);
    }

    @Test
    @Config(qualifiers = "night")
    public void inDarkModeTheBarsAreTransparentWithLightIcons() {
        checkBars(true);
    }

    private static void checkBars(boolean dark) {
        Window window = AppScreen.start(null).activity.getWindow();
        assertEquals(0, window.getStatusBarColor());
        assertEquals(0, window.getNavigationBarColor());
        assertTrue(window.isNavigationBarContrastEnforced());
        // Read by reflection; false means the decor does not fit content inside the system bars,
        // so the app draws behind them.
        assertFalse((Boolean) ReflectionHelpers.callInstanceMethod(window, "decorFitsSystemWindows"));
        WindowInsetsControllerCompat bars = new WindowInsetsControllerCompat(window, window.getDecorView());
        // A light appearance means dark icons, so it is expected exactly when dark is false: light
        // mode expects true, night mode expects false.
        assertEquals(!dark, bars.isAppearanceLightStatusBars());
        assertEquals(!dark, bars.isAppearanceLightNavigationBars());
    }
}
