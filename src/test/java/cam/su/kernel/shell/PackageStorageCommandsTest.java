package cam.su.kernel.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import unnamed.AppInfo;
import unnamed.CacheInfo;
import unnamed.PackageStorageCommands;

// The app screen's three storage commands, run as the coroutines they are, against the device stand-in.
public class PackageStorageCommandsTest {
    private static final byte CLEAR_DATA = 0;
    private static final byte SIZES = 1;
    private static final byte UNINSTALL_UPDATES = 2;

    @Before
    public void freshDevice() {
        DeviceState.reset();
    }

    private static AppInfo app(String name, boolean system) {
        return new AppInfo(name, name, 0, system, false, "/data/app/~~x1/" + name + "-1/base.apk", Collections.emptyList(),
                "/data/user/0/" + name, "/data/user_de/0/" + name);
    }

    private static Object run(AppInfo app, byte variant) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new PackageStorageCommands(app, null, variant));
    }

    @Test
    public void clearDataEmptiesThatAppsDataOnly() throws Exception {
        assertEquals(Boolean.TRUE, run(app("com.example.notes", false), CLEAR_DATA));

        JSONObject state = DeviceState.read();
        JSONObject notes = DeviceState.app(state, "com.example.notes");
        assertEquals(0, notes.getJSONObject("data").length());
        assertEquals(0, notes.getJSONObject("external").length());
        assertTrue(DeviceState.app(state, "com.example.music").getJSONObject("data").length() > 0);
    }

    @Test
    public void clearDataOfAnUnknownPackageFails() throws Exception {
        assertEquals(Boolean.FALSE, run(app("com.example.missing", false), CLEAR_DATA));

        assertTrue(DeviceState.app(DeviceState.read(), "com.example.notes").getJSONObject("data").length() > 0);
    }

    @Test
    public void sizesAreWhatTheBatchAnswers() throws Exception {
        // The size command's prefix and the batch's fourth line are hidden (empty strings): the stand-in knows no
        // command named by a path, so apk, data and cache come back empty, and the fourth line's lone ')' stops the
        // shell before extcache. Every size is therefore 0.
        CacheInfo sizes = (CacheInfo) run(app("com.example.notes", false), SIZES);

        assertEquals(0L, sizes.apkSize);
        assertEquals(0L, sizes.dataSize);
        assertEquals(0L, sizes.size);
        assertEquals(0L, sizes.externalSize);
    }

    @Test
    public void uninstallUpdatesOfAnUpdatedSystemApp() throws Exception {
        assertEquals(Boolean.TRUE, run(app("com.android.webview", true), UNINSTALL_UPDATES));

        assertFalse(DeviceState.app(DeviceState.read(), "com.android.webview").getBoolean("updated"));
    }
}
