/*
 * Tests the action rows of an app page against DeviceState. DeviceState is reset before each test,
 * and appPage from SuperuserPageTest opens the app by its group and label. Each test clicks an
 * action, waits for a toast or a screen text, then reads the app's JSON from DeviceState to check
 * the effect. hasEntry scans the keys of the app's "data" or "external" object by path prefix. The
 * backup test answers the file picker through the activity's result registry and reads the JSON
 * the app writes.
 */
package cam.su.kernel.shell;

import static cam.su.kernel.shell.SuperuserPageTest.appPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import cam.su.kernel.ui.AppScreen;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

// The app page's action rows from CamActivity (Superuser tab, then an app), against the device stand-in.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class AppActionsTest {
    @Before
    public void freshDevice() {
        // Resetting before each test stops one test's changes to DeviceState from affecting the
        // next.
        DeviceState.reset();
    }

    /**
     * Any failure to read the state becomes an assertion failure rather than a checked exception.
     */
    private static JSONObject app(String name) {
        try {
            return DeviceState.app(DeviceState.read(), name);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static boolean hasEntry(String name, String where, String prefix) {
        // optJSONObject gives null for a missing key, and keys() would then fail, so the app must
        // have the named object.
        JSONObject entries = app(name).optJSONObject(where);
        for (java.util.Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
            // A prefix such as "cache/" matches every path inside that folder.
            if (keys.next().startsWith(prefix)) return true;
        }
        return false;
    }

    @Test
    public void clearCacheEmptiesTheCacheFoldersOnly() throws Exception {
        AppScreen screen = appPage("Music, Notes", "Notes");
        // Waits for "0 B" to appear before clicking, so the page has finished loading.
        screen.waitFor("0 B");
        screen.click("Clear cache");
        screen.waitUntil(() -> "Cache cleared".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(hasEntry("com.example.notes", "data", "cache/"));
        assertFalse(hasEntry("com.example.notes", "external", "cache/"));
        assertTrue(hasEntry("com.example.notes", "data", "files/"));
    }

    @Test
    public void clearDataAsksAndClearsOnlyWhenConfirmed() throws Exception {
        AppScreen screen = appPage("Music, Notes", "Notes");
        screen.click("Clear data");
        assertTrue(screen.texts().contains("Delete all data of Notes?"));
        screen.click("Cancel");
        // The pause and idle give any clear started by mistake time to run before the files are
        // checked.
        Thread.sleep(300);
        screen.idle();
        assertTrue(hasEntry("com.example.notes", "data", "files/"));

        screen.click("Clear data");
        screen.click("OK");
        screen.waitUntil(() -> "Done".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming empties both the app's internal and external data.
        assertEquals(0, app("com.example.notes").getJSONObject("data").length());
        assertEquals(0, app("com.example.notes").getJSONObject("external").length());
    }

    @Test
    public void freezeThenUnfreeze() throws Exception {
        AppScreen screen = appPage("Music, Notes", "Notes");
        screen.click("Freeze");
        screen.waitFor("Unfreeze");
        assertTrue(app("com.example.notes").getBoolean("disabled"));

        screen.click("Unfreeze");
        screen.waitFor("Freeze");
        assertFalse(app("com.example.notes").getBoolean("disabled"));
    }

    @Test
    public void uninstallRemovesASystemAppsUpdatesAndAnotherAppItself() throws Exception {
        AppScreen screen = appPage(null, "Android System WebView");
        assertTrue(screen.texts().contains("Remove the updates of this system app"));
        screen.click("Uninstall");
        screen.click("OK");
        screen.waitUntil(() -> "Done".equals(ShadowToast.getTextOfLatestToast()));
        // For a system app, uninstalling only clears its "updated" flag.
        assertFalse(app("com.android.webview").getBoolean("updated"));
        // A system app stays, and so does its page.
        assertTrue(screen.texts().contains("Open full profile"));

        screen.activity.getOnBackPressedDispatcher().onBackPressed();
        screen.idle();
        screen.click("Music, Notes");
        screen.click("Notes");
        screen.click("Uninstall");
        screen.click("OK");
        // The group's count drops to 2 once the app is gone.
        screen.waitFor("Contains 2 apps");
        // Checks the package list directly, in addition to the screen.
        assertFalse(DeviceState.read().getJSONArray("packages").toString().contains("com.example.notes"));
    }

    @Test
    public void backupWritesTheDaemonsBackupToThePickedFile() throws Exception {
        AppScreen screen = appPage("Music, Notes", "Notes");
        screen.click("Back up");
        // The click starts a document-creation picker, which Robolectric records instead of
        // running.
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(screen.activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.intent.getAction());
        // The user picks a file: the picker's answer comes back through the activity's result registry.
        File file = File.createTempFile("backup", ".json");
        // The result is dispatched with the picker's own request code, so it reaches the launcher
        // that started it.
        screen.activity.getActivityResultRegistry().dispatchResult(picker.requestCode, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The backup is written asynchronously, so the test waits until the file is no longer
        // empty.
        screen.waitUntil(() -> file.length() > 0);
        JSONObject backup = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertEquals("com.example.notes", backup.getString("package"));
        // The backup holds the app's data entries keyed by path.
        assertTrue(backup.getJSONObject("data").has("files/notes.db"));
    }
}
