/*
 * Drives the bottom bar by a tap, by a separate press and release, and by a drag from one tab to
 * another. After each it reads the selected page index from the activity's AppSettings view model.
 * Each test also checks that the chosen tab's text now shows twice: once on the tab and once as
 * the page title.
 */
package cam.su.kernel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import androidx.lifecycle.ViewModelProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.AppSettings;

/** The floating bottom bar: droplet buttons in a droplet container, switching pages through TabActivationLambda. */
@RunWith(RobolectricTestRunner.class)
public class FloatingBottomBarTest {
    /**
     * Reads the selected page from settingsFlowCopy, cast to Integer. Tabs count from 0 in bar
     * order: Home 0, Superuser 1, Module 2, Log 3.
     */
    private static int page(AppScreen screen) {
        return (Integer) new ViewModelProvider(screen.activity).get(AppSettings.class).settingsFlowCopy.getValue();
    }

    @Test
    public void aTabTapSwitchesThePage() {
        AppScreen screen = AppScreen.start(null);
        assertEquals(0, page(screen));
        screen.click("Log");
        assertEquals(3, page(screen));
        assertEquals(2, screen.count("Log"));
        screen.click("Superuser");
        assertEquals(1, page(screen));
        assertEquals(2, screen.count("Superuser"));
        assertEquals(1, screen.count("Log"));
    }

    @Test
    public void aDropletButtonSwellsWhilePressedAndSelectsItsPageWhenLetGo() {
        AppScreen screen = AppScreen.start(null);
        float width = screen.bounds("Module").getWidth();
        assertTrue(width > 0f);
        screen.touch("Module", MotionEvent.ACTION_DOWN);
        // The droplet springs to 1.12 times its size while the finger is down.
        float pressed = screen.bounds("Module").getWidth();
        // The bound is halfway to the 1.12 scale, so a spring still under way passes: at width
        // 100, pressed must exceed 106.
        assertTrue(width + " -> " + pressed, pressed > width * 1.06f);
        // The press alone does not select; the page stays 0 until the finger lifts.
        assertEquals(0, page(screen));
        screen.touch("Module", MotionEvent.ACTION_UP);
        assertEquals(2, page(screen));
        assertEquals(2, screen.count("Module"));
        // After release the droplet returns to within 2% of its resting width.
        assertEquals(width, screen.bounds("Module").getWidth(), width * 0.02f);
    }

    @Test
    public void draggingTheBarSelectsTheTabItIsLetGoOn() {
        AppScreen screen = AppScreen.start(null);
        // Only the tab under the release point is selected; Home, where the drag starts, is not.
        screen.drag("Home", "Log");
        assertEquals(3, page(screen));
        assertEquals(2, screen.count("Log"));
        assertEquals(1, screen.count("Home"));
    }
}
