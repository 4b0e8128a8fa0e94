package cam.su.kernel.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import cam.su.kernel.ui.AppScreen;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ShellRunner;

// The Home page's status from the app's start: the status refresh (ChangelogLoadRoutine) asks the device
// stand-in's daemon for the boot-guard warning; the changelog loader shows the entries new since the last run.
@RunWith(RobolectricTestRunner.class)
public class HomeStatusTest {
    @Before
    public void freshDevice() {
        DeviceState.reset();
    }

    @Test
    public void theHomePageShowsTheDaemonsBootGuardWarning() throws Exception {
        // A fresh device has no warning.
        assertNull(ShellRunner.getBootGuardStatus());
        JSONObject state = DeviceState.read();
        state.getJSONObject("boot_guard").put("warning", "Modules were disabled after 3 failed boots");
        DeviceState.write(state);

        AppScreen screen = AppScreen.start(null);
        screen.waitFor("Modules were disabled after 3 failed boots");
        // It is the Home page's: another page does not show it.
        screen.click("Module");
        assertFalse(screen.texts().contains("Modules were disabled after 3 failed boots"));
    }

    @Test
    public void afterAnUpdateTheHomePageShowsWhatIsNew() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
        prefs.edit().putString("last_seen_version", "3.0.0").commit();

        AppScreen screen = AppScreen.start(null);
        // The bundled changelog's entry for 3.1.0 (newer than the last seen 3.0.0), not 3.0.0's.
        screen.waitFor("3.1.0");
        assertTrue(screen.texts().toString(), screen.texts().stream().anyMatch(t -> t.contains("boot-guard warning")));
        assertFalse(screen.texts().contains("3.0.0"));
        assertEquals("3.1.0", prefs.getString("last_seen_version", null));
    }

    @Test
    public void aFirstRunShowsNoChangelogAndRecordsTheVersion() {
        AppScreen screen = AppScreen.start(null);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0);
        screen.waitUntil(() -> prefs.getString("last_seen_version", null) != null);
        assertEquals("3.1.0", prefs.getString("last_seen_version", null));
        assertFalse(screen.texts().contains("3.1.0"));
    }
}
