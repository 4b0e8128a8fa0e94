/*
 * Runs DownloadService end to end against a local HttpServer on a free port, with HostStandIns
 * installed so started services can be run by hand and awaited at teardown. setUp builds a zip
 * body and serves it in two ways: at /module.zip all at once, and at /slow.zip as 20,000 bytes
 * followed by a wait on the release latch. start launches a download for a path. await steps the
 * main looper and the started services until a check gives non-null. The tests read the shared
 * DownloadStates map, the NotificationManager shadow and the MediaStore Downloads rows.
 */
package cam.su.kernel.ui.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import cam.su.kernel.HostStandIns;
import cam.su.kernel.ui.AppScreen;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import unnamed.DownloadState;
import unnamed.DownloadStates;
import unnamed.Status;
import unnamed.TokenProvider;

// Downloads started as the app starts them, from a server on this machine into the MediaStore stand-in.
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    /**
     * Set in each setUp and read both by the server handlers and by the content check.
     */
    private static byte[] BODY;
    /**
     * Counted down in tearDown, which lets the /slow.zip handler close its exchange; otherwise it
     * waits up to 20 s.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private HttpServer server;
    private ContentResolver resolver;
    private NotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        HostStandIns.install();
        // A module zip, padded to several reads.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("module.prop"));
            out.write("id=dl_demo\nname=Downloaded Module\nversion=1.0\nversionCode=1\n".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("padding"));
            byte[] padding = new byte[100_000];
            // The fixed seed makes the padding the same on each run, and random bytes barely
            // compress, so the body stays near 100 KB and takes several reads.
            new java.util.Random(7).nextBytes(padding);
            out.write(padding);
        }
        BODY = zip.toByteArray();
        // Port 0 picks a free port, and start reads it back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/module.zip", exchange -> {
            exchange.sendResponseHeaders(200, BODY.length);
            exchange.getResponseBody().write(BODY);
            exchange.close();
        });
        // Sends a first part and holds the rest back until the test ends.
        server.createContext("/slow.zip", exchange -> {
            exchange.sendResponseHeaders(200, BODY.length);
            OutputStream out = exchange.getResponseBody();
            // Only 20,000 bytes of the body are flushed, so the client sees progress above zero
            // while the rest is held back.
            out.write(BODY, 0, 20_000);
            out.flush();
            try {
                release.await(20, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            exchange.close();
        });
        server.start();
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
        notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
    }

    @After
    public void tearDown() throws InterruptedException {
        // The latch is released first so the slow response can close and the service reading it
        // can finish before awaitServicesStopped waits on it.
        release.countDown();
        HostStandIns.awaitServicesStopped();
        server.stop(0);
    }

    private String start(String path) {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        // path.substring(1) drops the leading slash, so /module.zip is saved as module.zip, the
        // display name checked below.
        DownloadService.start(RuntimeEnvironment.getApplication(), url, path.substring(1));
        return url;
    }

    private static DownloadState state(String url) {
        for (DownloadState state : DownloadStates.STATES.getValue().values()) {
            if (state.url.equals(url)) return state;
        }
        return null;
    }

    private Notification result(String url) {
        DownloadState state = state(url);
        // The finished or failed notification is posted under the state's id plus 100000; the
        // progress one uses the id itself.
        return state == null ? null : shadowOf(notifications).getNotification(state.id + 100000);
    }

    private int rows() {
        try (Cursor cursor = resolver.query(MediaStore.Downloads.getContentUri("external_primary"), null, null, null, null)) {
            return cursor.getCount();
        }
    }

    // Runs the main looper and the started services until the check gives a value.
    private static <T> T await(Supplier<T> check) throws InterruptedException {
        // 1000 rounds with 10 ms sleeps bound the wait to roughly 10 s, plus the looper and
        // service work, before an AssertionError.
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            HostStandIns.runStartedServices();
            T value = check.get();
            if (value != null) return value;
            Thread.sleep(10);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void aDownloadIsPublishedInDownloadsAndItsNotificationInstallsIt() throws Exception {
        String url = start("/module.zip");
        Notification done = await(() -> result(url));
        DownloadState state = state(url);

        // state.error is the assertion message, so a failure shows the download's error text.
        assertEquals(state.error, Status.DONE, state.status);
        try (InputStream in = resolver.openInputStream(state.uri)) {
            assertArrayEquals(BODY, in.readAllBytes());
        }
        try (Cursor cursor = resolver.query(state.uri, null, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("module.zip", cursor.getString(cursor.getColumnIndexOrThrow("_display_name")));
            assertEquals("Download", cursor.getString(cursor.getColumnIndexOrThrow("relative_path")));
            // is_pending 0 means the row was published rather than left pending.
            assertEquals(0, cursor.getInt(cursor.getColumnIndexOrThrow("is_pending")));
        }
        // The progress notification is gone; tapping the done one opens the install of the file.
        assertNull(shadowOf(notifications).getNotification(state.id));
        Intent install = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals("cam.su.kernel.action.INSTALL_MODULE", install.getAction());
        assertEquals(state.uri.toString(), install.getStringExtra("moduleUri"));
        // The intent carries TokenProvider's token; opening the app with it must install the
        // module, and the screen is waited on until it shows Done.
        assertEquals(new TokenProvider().token(), install.getStringExtra("token"));
        AppScreen screen = AppScreen.start(install);
        screen.waitFor("Done");
        assertTrue(screen.texts().contains("- Installing Downloaded Module"));
    }

    @Test
    public void aMissingFileFailsWithItsStatusAndLeavesNoRow() throws Exception {
        String url = start("/missing.zip");
        Notification failed = await(() -> result(url));
        DownloadState state = state(url);

        assertEquals(Status.FAILED, state.status);
        // HttpServer answers 404 for a path with no context, and the service reports it as the
        // text HTTP 404.
        assertEquals("HTTP 404", state.error);
        assertEquals("Download failed", failed.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(0, rows());
    }

    @Test
    public void cancellingFromTheNotificationRemovesTheRow() throws Exception {
        String url = start("/slow.zip");
        // Waits until the slow download has written some bytes, which follows the first 20,000
        // arriving, so its row exists while it is still running.
        DownloadState running = await(() -> {
            DownloadState state = state(url);
            return state != null && state.progress > 0 ? state : null;
        });
        assertEquals(1, rows());

        // The progress notification's first action is sent; the row must then disappear, and no
        // finished notification appears.
        shadowOf(notifications).getNotification(running.id).actions[0].actionIntent.send();
        await(() -> rows() == 0 ? true : null);

        assertNull(result(url));
    }
}
