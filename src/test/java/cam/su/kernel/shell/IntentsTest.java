/*
 * Drives CamActivity's router with intents and links from outside: module installs carrying a
 * token, shared zips, web UI and action links, and the hiding-check extra. The tests then check
 * what the device state file records. Module zips are built on the fly with one module.prop, and
 * installed from ModulesPageTest reads the module list back. Tests either start the app with the
 * intent, or reach a running router through startedScreen and deliver intents with newIntent. An
 * empty navigator back stack shows that nothing was opened.
 */
package cam.su.kernel.shell;

import static cam.su.kernel.shell.ModulesPageTest.installed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import cam.su.kernel.ui.AppScreen;
import cam.su.kernel.ui.webui.WebUIActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import unnamed.ShellRunner;
import unnamed.TokenProvider;

// Intents and links from outside, through CamActivity's router (DeepLinkHandler), against the device stand-in.
@RunWith(RobolectricTestRunner.class)
public class IntentsTest {
    /**
     * The install intent also carries the token and moduleUri extras that install adds.
     */
    private static final String INSTALL = "cam.su.kernel.action.INSTALL_MODULE";
    private static final String HIDING_CHECK = "cam.su.kernel.extra.OPEN_HIDING_CHECK";

    /**
     * Holds the zips made by install; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // Also after: the safe-mode test leaves a device in safe mode behind.
    @Before
    @After
    public void freshDevice() {
        DeviceState.reset();
    }

    private Intent install(String token) throws Exception {
        // Each call makes a new file, so several calls in one test do not overwrite each other.
        File file = File.createTempFile("demo", ".zip", folder.getRoot());
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("module.prop"));
            // Only module.prop, with id demo, the id that installed("demo") looks for.
            zip.write("id=demo\nname=Demo Module\nversion=1.0\nversionCode=1\n".getBytes(StandardCharsets.UTF_8));
        }
        return new Intent(INSTALL).putExtra("token", token).putExtra("moduleUri", Uri.fromFile(file).toString());
    }

    // A main screen whose router has started: it opened the hiding check for an intent, which back closed.
    private static AppScreen startedScreen() {
        AppScreen screen = AppScreen.start(null);
        // Delivered with newIntent rather than at start, so later intents reach a router that is
        // already running.
        screen.newIntent(new Intent().putExtra(HIDING_CHECK, true));
        screen.waitFor("Hiding check");
        screen.activity.getOnBackPressedDispatcher().onBackPressed();
        screen.idle();
        // This empty back stack is the baseline that the wrong-token test compares against.
        assertTrue(screen.activity.getNavigator().getBackStack().isEmpty());
        return screen;
    }

    @Test
    public void anInstallWithTheRightTokenShowsTheInstallerAndAddsTheModule() throws Exception {
        // The correct token from TokenProvider; "Done" marks the end of the installer's output.
        AppScreen screen = AppScreen.start(install(new TokenProvider().token()));
        screen.waitFor("Done");
        assertTrue(screen.texts().contains("Install module"));
        assertTrue(screen.texts().contains("- Installing Demo Module"));
        assertTrue(installed("demo"));
    }

    @Test
    public void aWrongOrBlankTokenDoesNothingEvenWithTheHidingCheckExtra() throws Exception {
        AppScreen screen = startedScreen();
        screen.newIntent(install("not-the-token"));
        // A blank token plus the hiding-check extra: the extra is ignored as well, so the check
        // does not open.
        screen.newIntent(install(" ").putExtra(HIDING_CHECK, true));
        // An action link with a wrong token is refused in the same way as an install.
        screen.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("cam://action?id=busybox_ndk&token=not-the-token")));
        assertTrue(screen.activity.getNavigator().getBackStack().isEmpty());
        // Not even a toast is shown for a refused intent.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(installed("demo"));
    }

    @Test
    public void inSafeModeAnInstallOnlyShowsTheToast() throws Exception {
        assertFalse(ShellRunner.isSafeMode());
        // The isSafeMode call above has made the daemon write the default state, so read finds a
        // file to edit.
        DeviceState.write(DeviceState.read().put("safe_mode", true));
        AppScreen screen = AppScreen.start(install(new TokenProvider().token()));
        screen.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Modules are disabled in safe mode", ShadowToast.getTextOfLatestToast());
        // Only the toast appears; no installer screen is pushed.
        assertTrue(screen.activity.getNavigator().getBackStack().isEmpty());
        assertFalse(installed("demo"));
    }

    @Test
    public void aSharedZipAsksWithItsNameAndInstallsOnConfirm() throws Exception {
        AppScreen screen = startedScreen();
        // A zip in Downloads (the MediaStore stand-in), opened from a file manager.
        Uri uri = ModulesPageTest.moduleZip("demo-module.zip", "demo");
        screen.newIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/zip"));
        // The prompt names the file by the display name the content resolver stores, not by the
        // module id inside it.
        screen.waitFor("Install this module?\ndemo-module.zip");
        assertFalse(installed("demo"));
        screen.click("OK");
        screen.waitFor("Done");
        assertTrue(installed("demo"));
    }

    @Test
    public void aWebUiLinkStartsTheWebUiForThatModule() throws Exception {
        AppScreen screen = AppScreen.start(new Intent(Intent.ACTION_VIEW,
                Uri.parse("ksu://webui?id=hosts_adblock&token=" + new TokenProvider().token())));
        // The web UI is started as a separate activity, so the test waits for it in the shadow's
        // started-activity queue.
        screen.waitUntil(() -> shadowOf(screen.activity).peekNextStartedActivity() != null);
        Intent started = shadowOf(screen.activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(WebUIActivity.class.getName(), started.getComponent().getClassName());
        // The ksu scheme becomes cam and the token is dropped from the data URI passed on.
        assertEquals("cam://webui?id=hosts_adblock", started.getData().toString());
    }

    @Test
    public void anActionLinkOpensTheActionScreenWithItsOutput() throws Exception {
        AppScreen screen = AppScreen.start(new Intent(Intent.ACTION_VIEW,
                Uri.parse("cam://action?id=busybox_ndk&token=" + new TokenProvider().token())));
        screen.waitFor("Done");
        assertTrue(screen.texts().contains("Action of busybox_ndk"));
        assertTrue(screen.texts().contains("- Running the action of Busybox for Android NDK"));
        JSONObject state = DeviceState.read();
        // The daemon appends each action it runs to the state's actions list; here it is the first
        // and only entry.
        assertEquals("busybox_ndk", state.getJSONArray("actions").getString(0));
    }
}
