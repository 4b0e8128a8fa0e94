package cam.su.kernel.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import cam.su.kernel.ui.AppScreen;
import java.util.function.BooleanSupplier;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The Modules page from the app's start: the modules the device stand-in's daemon lists, and what a tap does to them.
@RunWith(RobolectricTestRunner.class)
public class ModulesPageTest {
    private static final String BUSYBOX = "Busybox for Android NDK";

    @Before
    public void freshDevice() {
        DeviceState.reset();
    }

    private static AppScreen modulesPage() {
        AppScreen screen = AppScreen.start(null);
        screen.click("Module");
        waitFor(screen, () -> screen.texts().contains(BUSYBOX));
        return screen;
    }

    @Test
    public void thePageListsTheDevicesModules() {
        AppScreen screen = modulesPage();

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

        screen.click(BUSYBOX);
        waitFor(screen, () -> screen.texts().contains("Reboot to apply the change"));
        assertFalse(module("busybox_ndk").getBoolean("enabled"));
        screen.click("Reboot");
        JSONArray reboots = DeviceState.read().getJSONArray("reboots");
        assertEquals(1, reboots.length());
    }

    @Test
    public void aToggleTheDaemonRefusesSaysSo() throws Exception {
        AppScreen screen = modulesPage();
        // The module went away behind the page's back.
        JSONObject state = DeviceState.read();
        state.getJSONArray("modules").remove(0);
        DeviceState.write(state);

        screen.click(BUSYBOX);
        waitFor(screen, () -> screen.texts().contains("Failed to disable " + BUSYBOX));
    }

    @Test
    public void uninstallAsksThenMarksTheModuleAndUndoTakesItBack() throws Exception {
        AppScreen screen = modulesPage();
        // Asked first: a dismissal keeps the module.
        screen.click("Uninstall");
        screen.click("Cancel");
        assertFalse(module("busybox_ndk").getBoolean("remove"));

        screen.click("Uninstall");
        assertTrue(screen.texts().contains("Uninstall " + BUSYBOX + "? It is removed at the next reboot."));
        screen.click("OK");
        waitFor(screen, () -> screen.texts().contains("Undo uninstall"));
        assertTrue(screen.texts().contains(BUSYBOX + " uninstalled"));
        assertTrue(module("busybox_ndk").getBoolean("remove"));
        screen.click("Undo uninstall");
        waitFor(screen, () -> !screen.texts().contains("Undo uninstall"));
        assertFalse(module("busybox_ndk").getBoolean("remove"));
    }

    @Test
    public void restoreDropsTheWaitingUpdate() throws Exception {
        AppScreen screen = modulesPage();
        screen.dragBy(BUSYBOX, 0, -250);

        screen.click("Restore");
        waitFor(screen, () -> screen.texts().contains("Old Tweak restored"));
        assertFalse(module("old_tweak").getBoolean("update"));
        waitFor(screen, () -> !screen.texts().contains("Restore"));
    }

    @Test
    public void aPullAsksTheDaemonAgain() throws Exception {
        AppScreen screen = modulesPage();
        JSONObject state = DeviceState.read();
        state.getJSONArray("modules").getJSONObject(1).put("name", "Hosts Adblock 2");
        DeviceState.write(state);

        screen.dragBy(BUSYBOX, 0, 800);
        waitFor(screen, () -> screen.texts().contains("Hosts Adblock 2"));
    }

    @Test
    public void withAnotherRootManagerOnlyTheConflictShows() throws Exception {
        // The stand-in writes its default state on the first command.
        unnamed.ShellRunner.run(unnamed.ShellRunner.DAEMON + " module list");
        JSONObject state = DeviceState.read();
        state.put("magisk_installed", true);
        DeviceState.write(state);

        AppScreen screen = AppScreen.start(null);
        screen.click("Module");
        String conflict = "Modules are unavailable because they conflict with another root manager";
        waitFor(screen, () -> screen.texts().contains(conflict));
        assertFalse(screen.texts().contains(BUSYBOX));
    }

    private static JSONObject module(String id) throws Exception {
        JSONArray modules = DeviceState.read().getJSONArray("modules");
        for (int i = 0; i < modules.length(); i++) {
            if (modules.getJSONObject(i).getString("id").equals(id)) return modules.getJSONObject(i);
        }
        throw new AssertionError("no module " + id);
    }

    // The daemon runs on background threads; the page shows its answer once the main looper runs.
    private static void waitFor(AppScreen screen, BooleanSupplier shown) {
        long end = System.currentTimeMillis() + 20000;
        while (!shown.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("not shown: " + screen.texts());
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            screen.idle();
        }
    }
}
