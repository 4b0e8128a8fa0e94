/*
 * Opens the app through AppScreen.start and switches to the Settings tab. Each test then checks
 * one thing: which entries are listed, the floating bar switch, the page scale, whether the
 * update-check switch survives a restart, and navigation into the Theme and App profile templates
 * pages. settingsTab is package-private and static, so GlassBackgroundTest reuses it as its
 * starting point.
 */
package cam.su.kernel.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import androidx.lifecycle.ViewModelProvider;
import cam.su.kernel.ui.AppScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.PrefsProvider;
import unnamed.SettingsSnapshot;
import unnamed.SettingsStore;

// The Settings tab from the app's start; a tall screen shows all of its items.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h1400dp")
public class SettingsPageTest {
    private final SharedPreferences prefs = new PrefsProvider().preferences();

    static AppScreen settingsTab() {
        AppScreen screen = AppScreen.start(null);
        screen.click("Settings");
        return screen;
    }

    @Test
    public void theTabShowsItsSectionsAndEntries() {
        AppScreen screen = settingsTab();
        for (String text : new String[]{"App profile templates", "Theme", "Module updates", "Module description lines", "Appearance",
                "Floating bottom bar", "Glass background", "Roaming slimes"}) {
            // The message lists all texts on screen to help diagnose a failure.
            assertTrue(text + " in " + screen.texts(), screen.texts().contains(text));
        }
    }

    @Test
    public void theFloatingBarSwitchDropsTheFloatingBar() {
        AppScreen screen = settingsTab();
        // The floating bar's droplet tab is 56 dp wide; a plain bar's tab takes a fifth of the width.
        assertEquals(56f, screen.bounds("Home").getWidth(), 1f);
        screen.click("Floating bottom bar");
        assertFalse(prefs.getBoolean("enable_floating_bottom_bar", true));
        screen.idle();
        // On a 600 dp wide screen a fifth of the width is 120 dp, well above 100.
        assertTrue(screen.bounds("Home").getWidth() > 100f);
    }

    @Test
    public void thePageScaleScalesThePages() {
        AppScreen screen = settingsTab();
        screen.idle();
        // The page's title, above the tab's label.
        float height = screen.textBounds("Settings").getHeight();
        screen.click("Page scale");
        screen.click("120%");
        // Choosing 120% stores 1.2.
        assertEquals(1.2f, prefs.getFloat("page_scale", 1f), 1e-6f);
        screen.idle();
        // The title height grows by the same factor, within 1.5 px.
        assertEquals(height * 1.2f, screen.textBounds("Settings").getHeight(), 1.5f);
    }

    @Test
    public void theUpdateCheckSwitchSurvivesARestart() {
        AppScreen screen = settingsTab();
        screen.click("Module updates");
        assertFalse(prefs.getBoolean(PrefsProvider.CHECK_UPDATE, true));
        // A new screen and a new store after finish show the value comes from the stored
        // preference, not from the old store.
        screen.activity.finish();
        AppScreen again = AppScreen.start(null);
        SettingsStore store = new ViewModelProvider(again.activity).get(SettingsStore.class);
        assertFalse(((SettingsSnapshot) store.state.getValue()).checkUpdate);
    }

    @Test
    public void theEntriesOpenTheirPages() {
        AppScreen screen = settingsTab();
        screen.click("Theme");
        assertTrue(screen.texts().toString(), screen.texts().contains("Monet colours"));
        // Back returns from the Theme page to Settings before the next entry is opened.
        screen.activity.getOnBackPressedDispatcher().onBackPressed();
        screen.idle();
        screen.click("App profile templates");
        // The page's title over its summary and the device's templates; the Settings page under it is covered.
        assertTrue(screen.texts().toString(), screen.texts().contains("Manage templates for app profiles"));
        // The templates appear later than the page title, so the test waits for "Shell".
        screen.waitFor("Shell");
        assertTrue(screen.texts().toString(), screen.texts().contains("Default"));
        assertTrue(screen.texts().toString(), screen.texts().contains("uid=2000 gid=2000 groups=1007,3003 context=u:r:shell:s0"));
        // The Settings entries are not among the texts while the templates page covers them.
        assertFalse(screen.texts().contains("Module updates"));
    }
}
