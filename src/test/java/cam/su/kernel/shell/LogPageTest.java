/*
 * Tests the Log page, which lists the daemon's SU log from the device state file. A denied request
 * is appended directly to the state's sulog array. The page shows such an entry after a pull down,
 * or at once if it was added before the page opened, and a switch narrows the list to denied
 * entries.
 */
package cam.su.kernel.shell;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cam.su.kernel.ui.AppScreen;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.ShellRunner;

// The Log page from the app's start: the device stand-in's SU log (camd sulog list), read again by a pull down.
@RunWith(RobolectricTestRunner.class)
public class LogPageTest {
    private static final String MUSIC = "com.example.music";
    private static final String WEBVIEW = "com.android.webview";

    @Before
    public void freshDevice() {
        DeviceState.reset();
    }

    private static AppScreen logPage() {
        AppScreen screen = AppScreen.start(null);
        screen.click("Log");
        // The music app's entry in the default log marks that the list has loaded.
        screen.waitFor(MUSIC);
        return screen;
    }

    // Another app asks for root and is denied: the daemon logs it.
    private static void deniedRequest() throws Exception {
        JSONObject state = DeviceState.read();
        // Each entry has time in seconds, uid, package, command and allowed; allowed false is what
        // the denied-only switch keeps.
        state.getJSONArray("sulog").put(new JSONObject().put("time", 1700000100).put("uid", 10090)
                .put("package", WEBVIEW).put("command", "cat /data/system/packages.xml").put("allowed", false));
        DeviceState.write(state);
    }

    @Test
    public void theLogTabListsTheDevicesSuLogAndANewRequestAfterAPullDown() throws Exception {
        AppScreen screen = logPage();
        assertTrue(screen.texts().contains("id"));
        // 1700000000 s: 2023-11-14 or -15, whatever the time zone.
        assertTrue(screen.texts().toString(), screen.texts().stream().anyMatch(t -> t.startsWith("Allowed · UID 10123 · 2023-11-1")));
        deniedRequest();
        // Written behind the page's back, so it stays hidden until a refresh.
        assertFalse(screen.texts().contains(WEBVIEW));

        // A downward drag of 600 pixels from an entry performs the pull to refresh.
        screen.dragBy(MUSIC, 0, 600);
        screen.waitFor(WEBVIEW);
        assertTrue(screen.texts().contains("cat /data/system/packages.xml"));
        // Newest first.
        assertTrue(screen.texts().indexOf(WEBVIEW) < screen.texts().indexOf(MUSIC));
    }

    @Test
    public void theSwitchShowsOnlyTheDeniedRequests() throws Exception {
        // Makes the daemon write its default state so deniedRequest finds a file; this time the
        // entry exists before the page opens.
        ShellRunner.run(ShellRunner.DAEMON + " sulog list");
        deniedRequest();
        AppScreen screen = logPage();
        assertTrue(screen.texts().contains(WEBVIEW));

        screen.click("Only denied requests");
        assertFalse(screen.texts().contains(MUSIC));
        assertTrue(screen.texts().contains(WEBVIEW));
        // A second tap turns the filter off and all entries show again.
        screen.click("Only denied requests");
        assertTrue(screen.texts().contains(MUSIC));
    }

}
