/*
 * Tests the Modules page against the modules the daemon lists from the device state file. It
 * covers listing, toggling, uninstall with undo, restore, pull to refresh, the conflict with
 * another root manager, and installing picked zips. Page actions are checked by reading the module
 * back from the state file with module or installed. Edits made behind the page's back test how it
 * reacts to refusals and refreshes. Zips are written into Downloads through the content resolver
 * and returned as a picker result: one as the data URI, several as ClipData.
 */
package cam.su.kernel.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import cam.su.kernel.ui.AppScreen;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

// The Modules page from the app's start: the modules the device stand-in's daemon lists, and what a tap does to them.
@RunWith(RobolectricTestRunner.class)
public class ModulesPageTest {
    /**
     * The first module's name; waiting for it marks that the list has loaded.
     */
    private static final String BUSYBOX = "Busybox for Android NDK";

    @Before
    public void freshDevice() {
        DeviceState.reset();
    }

    private static AppScreen modulesPage() {
        AppScreen screen = AppScreen.start(null);
        screen.click("Module");
        screen.waitFor(BUSYBOX);
        return screen;
    }

    @Test
    public void thePageListsTheDevicesModules() {
        AppScreen screen = modulesPage();

        // Busybox's version and author, joined as the card shows them.
        assertTrue(screen.texts().contains("1.36.1 by example"));
        assertTrue(screen.texts().contains("A busybox binary for all architectures."));
        assertTrue(screen.texts().contains("Hosts Adblock"));
        // The third is further down the list.
        screen.dragBy(BUSYBOX, 0, -250);
        assertTrue(screen.texts().contains("Old Tweak"));
    }

    @Test
    public void aTapOnAModuleTurnsItOffAndItsSnackbarReboots() throws Exception {
        AppScreen screen = modulesPage();

        // A tap on the card turns enabled from true to false in the state.
        screen.click(BUSYBOX);
        screen.waitFor("Reboot to apply the change");
        assertFalse(module("busybox_ndk").getBoolean("enabled"));
        screen.click("Reboot");
        // The daemon appends each reboot to the reboots array, so one tap gives a length of 1.
        JSONArray reboots = DeviceState.read().getJSONArray("reboots");
        assertEquals(1, reboots.length());
    }

    @Test
    public void aToggleTheDaemonRefusesSaysSo() throws Exception {
        AppScreen screen = modulesPage();
        // The module went away behind the page's back.
        JSONObject state = DeviceState.read();
        // Removing index 0 drops Busybox, the first module, so the daemon has nothing to disable
        // and refuses.
        state.getJSONArray("modules").remove(0);
        DeviceState.write(state);

        screen.click(BUSYBOX);
        screen.waitFor("Failed to disable " + BUSYBOX);
    }

    @Test
    public void uninstallAsksThenMarksTheModuleAndUndoTakesItBack() throws Exception {
        AppScreen screen = modulesPage();
        // Asked first: a dismissal keeps the module.
        screen.click("Uninstall");
        screen.click("Cancel");
        // After Cancel, remove is still false.
        assertFalse(module("busybox_ndk").getBoolean("remove"));

        screen.click("Uninstall");
        assertTrue(screen.texts().contains("Uninstall " + BUSYBOX + "? It is removed at the next reboot."));
        screen.click("OK");
        // The snackbar's undo action appearing marks that the uninstall has gone through.
        screen.waitFor("Undo uninstall");
        assertTrue(screen.texts().contains(BUSYBOX + " uninstalled"));
        assertTrue(module("busybox_ndk").getBoolean("remove"));
        // Undo clears remove again, and the snackbar then goes away.
        screen.click("Undo uninstall");
        screen.waitUntil(() -> !screen.texts().contains("Undo uninstall"));
        assertFalse(module("busybox_ndk").getBoolean("remove"));
    }

    @Test
    public void restoreDropsTheWaitingUpdate() throws Exception {
        AppScreen screen = modulesPage();
        // Scrolls so that Old Tweak and its Restore button are on screen.
        screen.dragBy(BUSYBOX, 0, -250);

        screen.click("Restore");
        screen.waitFor("Old Tweak restored");
        // Restoring clears the module's update flag, and the Restore button then disappears.
        assertFalse(module("old_tweak").getBoolean("update"));
        screen.waitUntil(() -> !screen.texts().contains("Restore"));
    }

    @Test
    public void aPullAsksTheDaemonAgain() throws Exception {
        AppScreen screen = modulesPage();
        JSONObject state = DeviceState.read();
        state.getJSONArray("modules").getJSONObject(1).put("name", "Hosts Adblock 2");
        DeviceState.write(state);

        // A downward drag of 800 pixels refreshes the list, which then shows the renamed entry.
        screen.dragBy(BUSYBOX, 0, 800);
        screen.waitFor("Hosts Adblock 2");
    }

    @Test
    public void withAnotherRootManagerOnlyTheConflictShows() throws Exception {
        // The stand-in writes its default state on the first command.
        unnamed.ShellRunner.run(unnamed.ShellRunner.DAEMON + " module list");
        JSONObject state = DeviceState.read();
        // The flag for another root manager being installed, set directly in the state.
        state.put("magisk_installed", true);
        DeviceState.write(state);

        AppScreen screen = AppScreen.start(null);
        screen.click("Module");
        String conflict = "Modules are unavailable because they conflict with another root manager";
        screen.waitFor(conflict);
        // While the conflict shows, Busybox is not listed at all.
        assertFalse(screen.texts().contains(BUSYBOX));
    }

    @Test
    public void onePickedZipOpensTheFlashScreen() throws Exception {
        AppScreen screen = modulesPage();
        Uri zip = moduleZip("demo-a.zip", "demo_a");

        // A single pick comes back as the result's data URI.
        pick(screen, new Intent().setData(zip));
        screen.waitFor("Done");
        assertTrue(screen.texts().contains("Install module"));
        assertTrue(installed("demo_a"));
    }

    @Test
    public void severalPickedZipsAskFirstListingTheirNames() throws Exception {
        AppScreen screen = modulesPage();
        // newRawUri holds the first zip and addItem adds the second, in the order the prompt
        // numbers them.
        ClipData zips = ClipData.newRawUri(null, moduleZip("demo-a.zip", "demo_a"));
        zips.addItem(new ClipData.Item(moduleZip("demo-b.zip", "demo_b")));

        Intent picked = new Intent();
        picked.setClipData(zips);
        pick(screen, picked);
        // The names are listed as 1. and 2. in ClipData order, and nothing is installed before OK.
        screen.waitFor("Install this module?\n1. demo-a.zip\n2. demo-b.zip");
        assertFalse(installed("demo_a"));
        screen.click("OK");
        screen.waitFor("Done");
        assertTrue(installed("demo_a"));
        assertTrue(installed("demo_b"));
    }

    // The install button's zip picker, answered with the picked files.
    private static void pick(AppScreen screen, Intent picked) {
        // Install starts a zip picker for a result; the shadow hands back that request so a result
        // can be sent to it.
        screen.click("Install");
        ShadowActivity activity = shadowOf(screen.activity);
        Intent request = activity.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("application/zip", request.getType());
        activity.receiveResult(request, Activity.RESULT_OK, picked);
        // idle lets the app handle the result before the caller starts waiting.
        screen.idle();
    }

    // A module zip in Downloads (the MediaStore stand-in), as a file picker hands it on.
    static Uri moduleZip(String fileName, String id) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        // The display name is what the install prompt lists.
        values.put("_display_name", fileName);
        Uri uri = resolver.insert(Uri.parse("content://media/external/downloads"), values);
        // The zip stream is closed before the resolver's output stream, which finishes the
        // archive.
        try (OutputStream out = resolver.openOutputStream(uri); ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("module.prop"));
            // The name is set to the id as well.
            zip.write(("id=" + id + "\nname=" + id + "\nversion=1.0\nversionCode=1\n").getBytes(StandardCharsets.UTF_8));
        }
        return uri;
    }

    /**
     * Matches by id in the state's modules list and returns false when none matches.
     */
    static boolean installed(String id) throws Exception {
        JSONArray modules = DeviceState.read().getJSONArray("modules");
        for (int i = 0; i < modules.length(); i++) {
            if (modules.getJSONObject(i).getString("id").equals(id)) return true;
        }
        return false;
    }

    /**
     * Like installed, but returns the entry and fails the test when the module is absent.
     */
    private static JSONObject module(String id) throws Exception {
        JSONArray modules = DeviceState.read().getJSONArray("modules");
        for (int i = 0; i < modules.length(); i++) {
            if (modules.getJSONObject(i).getString("id").equals(id)) return modules.getJSONObject(i);
        }
        throw new AssertionError("no module " + id);
    }

}
