package cam.su.kernel.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import cam.su.kernel.ui.AppScreen;
import java.util.Arrays;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import unnamed.ShellRunner;

// The superuser page from CamActivity: the app list and an app's profile panel, against the device stand-in.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SuperuserPageTest {
    @Before
    public void freshDevice() {
        DeviceState.reset();
    }

    static AppScreen superuserPage() throws InterruptedException {
        AppScreen screen = AppScreen.start(null);
        screen.click("Superuser");
        screen.waitFor("Contains 2 apps");
        return screen;
    }

    static AppScreen appPage(String group, String app) throws InterruptedException {
        AppScreen screen = superuserPage();
        if (group != null) screen.click(group);
        screen.click(app);
        screen.waitFor("Open full profile");
        return screen;
    }

    @Test
    public void aRowAUidAndASharedUsersAppsWhenItOpens() throws Exception {
        AppScreen screen = superuserPage();
        // An app of its own UID: its version (code) and package.
        assertTrue(screen.texts().containsAll(Arrays.asList("Android System WebView", "120.0.6099.230 (120)", "com.android.webview", "UID 10090")));
        // Notes and Music share a UID: one row with the shared user and the count.
        assertTrue(screen.texts().containsAll(Arrays.asList("Music, Notes", "com.example.suite", "Contains 2 apps", "UID 10123")));
        assertFalse(screen.texts().contains("com.example.music"));

        screen.click("Music, Notes");
        // Opened: a row for each app, with only its package under its name.
        assertTrue(screen.texts().containsAll(Arrays.asList("Music", "com.example.music", "Notes", "com.example.notes")));
        assertEquals(3, screen.count("UID 10123"));
    }

    @Test
    public void anAppOfAnotherUserShowsTheUserAndTheAppId() throws Exception {
        // The stand-in writes its default state on its first command.
        ShellRunner.run("pm list packages");
        JSONObject state = DeviceState.read();
        DeviceState.app(state, "com.android.webview").put("uid", 1010090);
        DeviceState.write(state);

        AppScreen screen = superuserPage();
        assertTrue(screen.texts().containsAll(Arrays.asList("USER 10", "UID 10090")));
        assertFalse(screen.texts().contains("UID 1010090"));
    }

    @Test
    public void aProfileChangeGoesToTheDaemonAndShowsOnReopening() throws Exception {
        AppScreen screen = appPage("Music, Notes", "Music");
        screen.click("Profile");
        screen.click("Shell");
        screen.click("Superuser");
        screen.waitUntil(() -> profileOf("com.example.music").equals("{\"allow_su\":false,\"template\":\"shell\"}"));

        screen.activity.getOnBackPressedDispatcher().onBackPressed();
        screen.idle();
        screen.click("Music");
        screen.waitFor("Shell");
    }

    @Test
    public void exportThenImportSetsTheProfileBackAndOtherTextChangesNothing() throws Exception {
        AppScreen screen = appPage("Music, Notes", "Music");
        ClipboardManager clipboard = (ClipboardManager) screen.activity.getSystemService(Context.CLIPBOARD_SERVICE);
        screen.click("Clipboard");
        screen.click("Export to clipboard");
        assertEquals(new JSONObject("{\"allow_su\":true,\"template\":\"default\"}").toString(),
                new JSONObject(clipboard.getPrimaryClip().getItemAt(0).getText().toString()).toString());

        screen.click("Profile");
        screen.click("Shell");
        screen.waitUntil(() -> profileOf("com.example.music").contains("\"shell\""));
        screen.click("Clipboard");
        screen.click("Import from clipboard");
        screen.waitUntil(() -> profileOf("com.example.music").contains("\"default\""));
        assertTrue(screen.texts().contains("Default"));

        clipboard.setPrimaryClip(ClipData.newPlainText("note", "not a profile"));
        screen.click("Clipboard");
        screen.click("Import from clipboard");
        Thread.sleep(300);
        screen.idle();
        assertEquals("{\"allow_su\":true,\"template\":\"default\"}", profileOf("com.example.music"));
        assertTrue(screen.texts().contains("Default"));

        // A quote in the template reaches the daemon as it is.
        clipboard.setPrimaryClip(ClipData.newPlainText("profile", "{\"allow_su\":true,\"template\":\"o'neil\"}"));
        screen.click("Clipboard");
        screen.click("Import from clipboard");
        screen.waitUntil(() -> profileOf("com.example.music").equals("{\"allow_su\":true,\"template\":\"o'neil\"}"));
    }

    @Test
    public void theOpenFullProfileRowOpensTheFullProfile() throws Exception {
        AppScreen screen = appPage(null, "Android System WebView");
        screen.click("Open full profile");
        // The full profile adds what the template gives; WebView has no profile, so the first template shows.
        assertTrue(screen.texts().containsAll(Arrays.asList("Profile", "Default", "uid=0 gid=0 groups= context=u:r:su:s0")));
    }

    // The daemon's profile of the app, as compact JSON ("" when it has none).
    private static String profileOf(String app) {
        try {
            JSONObject p = DeviceState.read().getJSONObject("profiles").optJSONObject(app);
            return p == null ? "" : p.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
