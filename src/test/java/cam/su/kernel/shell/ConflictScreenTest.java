/*
 * Tests the conflicts and boot-guard screen, reached through the Settings tab. Each test seeds the
 * device state file and the app's preferences, then checks both the ConflictSettingsViewModel's
 * loaded state and the texts on screen. Every test starts from a deleted state file, so the daemon
 * writes its default state again on its next command. openScreen navigates by visible labels.
 * loaded blocks until the view model stops loading, and the tests call it again after each switch
 * click before reading the state or the preferences.
 */
package cam.su.kernel.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import androidx.lifecycle.ViewModelProvider;
import cam.su.kernel.ui.AppScreen;
import cam.su.kernel.ui.ConflictScreenKt;
import java.util.Arrays;
import java.util.HashSet;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import unnamed.ConflictScreenState;
import unnamed.ConflictSettingsViewModel;
import unnamed.PrefsProvider;
import unnamed.ShellRunner;

// The conflict, boot-guard and ADB screen from the Settings tab, loaded from the device stand-in's daemon.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h1400dp")
public class ConflictScreenTest {
    /**
     * Preferences from PrefsProvider, the store the tests seed ignored ids into and read the
     * switches back from. The switch reads use a default of true, so only a stored false passes
     * them.
     */
    private final SharedPreferences prefs = new PrefsProvider().preferences();

    @Before
    public void freshDevice() {
        // Without this, a conflict list or scan time left by an earlier test would change the
        // counts asserted below.
        DeviceState.reset();
    }

    /**
     * Starts the app with no intent and taps by visible label, so a renamed label breaks every
     * test in this class.
     */
    private static AppScreen openScreen() {
        AppScreen screen = AppScreen.start(null);
        screen.click("Settings");
        screen.click("Conflicts and boot guard");
        return screen;
    }

    private static ConflictScreenState loaded(AppScreen screen) {
        // The provider is given the screen's activity, so it returns the view model instance the
        // screen already uses rather than a separate one.
        ConflictSettingsViewModel model = new ViewModelProvider(screen.activity).get(ConflictSettingsViewModel.class);
        // Polls until loading has ended; the value is then read again, because it may be replaced
        // between checks.
        screen.waitUntil(() -> !((ConflictScreenState) model.state.getValue()).isLoading());
        return (ConflictScreenState) model.state.getValue();
    }

    @Test
    public void theScreenShowsTheDaemonsStatusAndCountsWithoutIgnoredConflicts() throws Exception {
        // The stand-in writes its default state on its first command.
        ShellRunner.run(ShellRunner.DAEMON + " boot-guard info");
        JSONObject state = DeviceState.read();
        // Three conflicts, a and c critical. With c ignored below, the expected counts are 2
        // conflicts (a, b) and 1 critical (a).
        state.put("conflicts", new JSONArray()
                .put(new JSONObject().put("id", "a").put("critical", true))
                .put(new JSONObject().put("id", "b").put("critical", false))
                .put(new JSONObject().put("id", "c").put("critical", true)));
        state.put("conflicts_scanned_at", 1710000000000L);
        DeviceState.write(state);
        // commit writes synchronously, so the ignored set is stored before the screen starts
        // reading it.
        prefs.edit().putStringSet("conflict_ignored_ids", new HashSet<>(Arrays.asList("c"))).commit();

        AppScreen screen = openScreen();
        // Checked right after opening, before loaded waits, so this sees the first frame while it
        // is still loading.
        assertTrue(screen.texts().toString(), screen.texts().contains("Loading…"));
        ConflictScreenState loaded = loaded(screen);
        assertEquals(2, loaded.getConflictCount());
        assertEquals(1, loaded.getCriticalCount());
        assertEquals(Long.valueOf(1710000000000L), loaded.getLastScan());
        // 30 is the timeout shown when none is stored; the last test stores 45 to show that a
        // stored value is used instead.
        assertEquals(30, loaded.getWirelessAdbTimeoutMinutes());
        for (String text : new String[]{"Failed boots: 0 of 3", "hosts_adblock", "/system/etc/hosts", "2 conflicts, 1 critical",
                "Scanned " + ConflictScreenKt.scanTime(1710000000000L), "Unlocked", "Verified boot: orange", "Port 5555"}) {
            assertTrue(text + " in " + screen.texts(), screen.texts().contains(text));
        }
        assertFalse(screen.texts().contains("Loading…"));
    }

    @Test
    public void theSwitchesAreStoredAndDetectionOffShowsNoBootGuardItems() {
        AppScreen screen = openScreen();
        loaded(screen);
        assertTrue(screen.texts().contains("hosts_adblock"));
        screen.click("Conflict detection");
        ConflictScreenState reloaded = loaded(screen);
        assertFalse(prefs.getBoolean("conflict_detection", true));
        assertFalse(reloaded.getConflictDetection());
        // With detection off, the boot-guard item for the module disappears from the screen, not
        // only from the state.
        assertFalse(screen.texts().toString(), screen.texts().contains("hosts_adblock"));

        screen.click("Warn before flashing a conflicting module");
        loaded(screen);
        screen.click("Include system properties");
        ConflictScreenState stored = loaded(screen);
        assertFalse(prefs.getBoolean("conflict_warn_on_flash", true));
        assertFalse(prefs.getBoolean("conflict_include_props", true));
        assertFalse(stored.getWarnOnFlash());
        assertFalse(stored.getIncludeProps());
    }

    @Test
    public void theWirelessAdbTimeoutIsTheStoredOne() {
        // The timeout comes from its own wireless_adb preferences file under timeoutMinutes, not
        // from the PrefsProvider store.
        RuntimeEnvironment.getApplication().getSharedPreferences("wireless_adb", 0).edit().putInt("timeoutMinutes", 45).commit();
        assertEquals(45, loaded(openScreen()).getWirelessAdbTimeoutMinutes());
    }
}
