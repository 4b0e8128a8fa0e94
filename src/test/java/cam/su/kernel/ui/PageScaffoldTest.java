package cam.su.kernel.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main pages' scaffold (the first-commit TitledContentInvoker) in the real composition. */
@RunWith(RobolectricTestRunner.class)
public class PageScaffoldTest {
    @Test
    public void aTabSwitchKeepsTheCollapsedTitleBarOfThePage() {
        AppScreen screen = AppScreen.start(null);
        screen.click("Module");
        // The page's title shows in its large title bar, above the tab's label.
        assertEquals(2, screen.count("Module"));
        float expanded = screen.textBounds("Module").getTop();

        // Dragging the title bar up collapses it: the title moves up into the small bar.
        screen.dragBy("Module", 0, -400);
        float collapsed = screen.textBounds("Module").getTop();
        assertTrue("collapsed " + collapsed + " < expanded " + expanded, collapsed < expanded - 10);

        // Another tab: the Module page leaves the screen (only its tab's label is left).
        screen.click("Home");
        assertEquals(1, screen.count("Module"));
        assertEquals(2, screen.count("Home"));

        // Back on the Module page, its bar is as collapsed as it was left.
        screen.click("Module");
        assertEquals(2, screen.count("Module"));
        assertEquals(collapsed, screen.textBounds("Module").getTop(), 1f);
    }
}
