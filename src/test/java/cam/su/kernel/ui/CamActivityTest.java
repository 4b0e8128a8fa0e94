/*
 * Starts the app with no intent, checks that the bottom bar shows all five tab titles, and checks
 * that tapping the Module tab brings up its page.
 */
package cam.su.kernel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CamActivityTest {
    @Test
    public void bottomBarShowsTheTabsAndATapChangesThePage() {
        AppScreen screen = AppScreen.start(null);
        for (String title : new String[]{"Home", "Superuser", "Module", "Log", "Settings"}) {
            assertTrue(title + " in " + screen.texts(), screen.texts().contains(title));
        }
        // Before the tap, "Module" shows once, as its tab label; afterwards Home's page has gone
        // and only its tab label is left.
        assertEquals(1, screen.count("Module"));
        screen.click("Module");
        // The page shows its title beside the tab's.
        assertEquals(2, screen.count("Module"));
        assertEquals(1, screen.count("Home"));
    }
}
