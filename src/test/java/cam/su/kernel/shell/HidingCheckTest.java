/*
 * Checks the hiding-check screen, opened by an intent extra, against the device's mounts and maps.
 * It also checks MountLineMapper, which turns each line into a display item. Built with mode 0,
 * the mapper turns a mountinfo line into a MountEntry with a title and a detail, or null when the
 * line is malformed. Built with mode 1, it turns a maps line into its path string, or null when
 * the path is left out.
 */
package cam.su.kernel.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import cam.su.kernel.ui.AppScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.MountConfig;
import unnamed.MountEntry;
import unnamed.MountLineMapper;

// The hiding check: the app's /proc mountinfo and maps, read through the root shell and mapped line by line.
@RunWith(RobolectricTestRunner.class)
public class HidingCheckTest {
    private static Object mount(String line) {
        // A new mapper for each line, with a default MountConfig; the byte argument selects the
        // kind of line.
        return new MountLineMapper(new MountConfig(), (byte) 0).invoke(line);
    }

    private static Object map(String line) {
        return new MountLineMapper(new MountConfig(), (byte) 1).invoke(line);
    }

    @Test
    public void theHidingCheckExtraOpensTheCheckWithTheDevicesMountsAndMaps() {
        DeviceState.reset();
        AppScreen screen = AppScreen.start(new Intent().putExtra("cam.su.kernel.extra.OPEN_HIDING_CHECK", true));
        // The root mount's title is awaited first, and the other texts are checked once it has
        // appeared.
        screen.waitFor("/ (ext4, /dev/block/dm-0)");
        assertTrue(screen.texts().contains("/data (f2fs, /dev/block/dm-5)"));
        assertTrue(screen.texts().contains("/data/local/tmp/libhook.so (deleted)"));
        assertFalse(screen.texts().contains("/system/lib64/libc.so"));
        assertTrue(screen.texts().contains("Hiding fix: off"));
    }

    @Test
    public void aMountLineGivesItsMountPointFilesystemAndSourceWhenWellFormed() {
        MountEntry root = (MountEntry) mount("1 0 253:0 / / ro,relatime - ext4 /dev/block/dm-0 ro");
        // The title joins the mount point (fifth field) with the filesystem and source that follow
        // the " - " separator.
        assertEquals("/ (ext4, /dev/block/dm-0)", root.title);
        // The detail is the mount point followed by the super options, the last field.
        assertEquals("/ ro", root.detail);
        assertEquals("/data (f2fs, /dev/block/dm-5)", ((MountEntry) mount("30 1 0:20 / /data rw,nosuid - f2fs /dev/block/dm-5 rw")).title);
        // Without the " - " separator, the line gives null.
        assertNull(mount("1 0 253:0 / / ro,relatime ext4 /dev/block/dm-0 ro"));
        // With the separator present but no mount-options field before it, the line also gives
        // null.
        assertNull(mount("1 0 253:0 / / - ext4 /dev/block/dm-0 ro"));
    }

    @Test
    public void aMappedPathIsKeptOnlyWhenItEndsInAConfiguredName() {
        // The whole path is kept, including its " (deleted)" suffix.
        assertEquals("/data/local/tmp/libhook.so (deleted)", map("7f10000000-7f10002000 r-xp 00000000 fd:05 4321 /data/local/tmp/libhook.so (deleted)"));
        assertNull(map("7f00000000-7f00001000 r--p 00000000 fd:00 1234 /system/lib64/libc.so"));
        // A bare bracketed name with no address fields is taken as the path itself; the next
        // line's bracketed name is dropped.
        assertEquals("[anon:camd]", map("[anon:camd]"));
        assertNull(map("[anon:scudo:primary]"));
    }
}
