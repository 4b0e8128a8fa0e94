/*
 * Serves a module index and update sources from a local HTTP server, points the app at them, and
 * checks the repository screen and the update flow. The server records every path requested, so a
 * test can prove that no request was made. Each download appears as a DownloadState with the
 * expected URL. The repository address goes in the module_repo_url setting; update sources are set
 * on modules in the device state file.
 */
package cam.su.kernel.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cam.su.kernel.HostStandIns;
import cam.su.kernel.ui.AppScreen;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.DownloadState;
import unnamed.DownloadStates;
import unnamed.ShellRunner;

// The module repository and module updates from the app's start, with the index and update sources on this machine.
@RunWith(RobolectricTestRunner.class)
public class ModuleRepositoryTest {
    /**
     * Two modules: one with a single release whose zipUrl is relative, and one with an empty
     * releases list.
     */
    private static final String INDEX = "[{\"id\":\"zygisk_next\",\"name\":\"Zygisk Next\",\"author\":\"alice\",\"summary\":\"Zygisk for the kernel\","
            + "\"releases\":[{\"tag\":\"v1.2\",\"name\":\"Zygisk Next 1.2\",\"zipUrl\":\"zips/zygisk-1.2.zip\"}]},"
            + "{\"id\":\"tricky\",\"name\":\"Tricky Store\",\"author\":\"bob\",\"summary\":\"Keys\",\"releases\":[]}]";
    /**
     * A concurrent list, because the server adds paths on its own thread while the test thread
     * reads them.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        DeviceState.reset();
        // Port 0 lets the system pick a free port; url reads back the chosen one.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            // Known paths get fixed bodies and any .zip gets "PK"; every other path gets null,
            // which becomes a 404.
            String body = path.equals("/repo/index.json") ? INDEX
                    : path.equals("/busybox.json") ? "{\"version\":\"1.37.0\",\"versionCode\":13700,\"zipUrl\":\"busybox-1.37.zip\",\"changelog\":\"\"}"
                    : path.equals("/hosts.json") ? "{\"version\":\"v2.4\",\"versionCode\":24,\"zipUrl\":\"hosts.zip\",\"changelog\":\"\"}"
                    : path.equals("/broken.json") ? "<html>" : path.endsWith(".zip") ? "PK" : null;
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // For an empty body, -1 tells HttpServer to send no content, because a length of 0
            // would mean a chunked reply.
            exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() throws InterruptedException {
        // Waits for the app's services to stop first, then stops the server with no delay.
        HostStandIns.awaitServicesStopped();
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static void setRepoUrl(String url) {
        // commit stores the address synchronously, before the app starts and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putString("module_repo_url", url).commit();
    }

    // The Modules page, then a tap on its title bar's droplet (at the bar's start).
    private static AppScreen repository() {
        AppScreen screen = AppScreen.start(null);
        screen.click("Module");
        // The droplet is tapped by screen coordinates, which depend on the test's screen size.
        screen.tap(30, 32);
        return screen;
    }

    @Test
    public void theDropletOpensTheIndexAndAModuleItsReleases() {
        setRepoUrl(url("/repo/index.json"));
        AppScreen screen = repository();

        screen.waitFor("Zygisk Next");
        assertTrue(screen.texts().contains("Author: alice"));
        assertTrue(screen.texts().contains("Tricky Store"));
        screen.click("Zygisk Next");
        assertTrue(screen.texts().contains("Zygisk Next 1.2"));
        screen.click("Download");
        // The relative zipUrl, against the index's address.
        String zip = url("/repo/zips/zygisk-1.2.zip");
        // With the index at /repo/index.json, zips/zygisk-1.2.zip resolves to
        // /repo/zips/zygisk-1.2.zip; the test waits for a download of that URL.
        screen.waitUntil(() -> DownloadStates.STATES.getValue().values().stream().anyMatch(s -> ((DownloadState) s).url.equals(zip)));
    }

    @Test
    public void anIndexThatIsNotThereShowsItsHttpCode() {
        setRepoUrl(url("/missing.json"));
        AppScreen screen = repository();

        // The missing path gets a 404 from the server, and the screen shows that code.
        screen.waitFor("HTTP 404");
    }

    @Test
    public void anIndexThatIsNotJsonShowsWhy() {
        setRepoUrl(url("/broken.json"));
        AppScreen screen = repository();

        // The body <html> fails JSON parsing, and the message shown starts with the parser's
        // error.
        screen.waitUntil(() -> screen.texts().stream().anyMatch(t -> t.startsWith("Unexpected JSON token")));
    }

    @Test
    public void withNoAddressTheRepositoryAsksNothing() {
        AppScreen screen = repository();

        assertTrue(screen.texts().contains("No repository address is set (the setting module_repo_url)"));
        // No request reached the server at all.
        assertEquals(List.of(), asked);
    }

    // Busybox's source offers a higher versionCode, Hosts Adblock's (hosts.json) the installed one.
    private AppScreen modulesWithUpdateSources(String hostsSource) throws Exception {
        // Makes the daemon write its default state, whose first two modules are Busybox and Hosts
        // Adblock.
        ShellRunner.run(ShellRunner.DAEMON + " module list");
        JSONObject state = DeviceState.read();
        JSONArray modules = state.getJSONArray("modules");
        modules.getJSONObject(0).put("updateJson", url("/busybox.json"));
        modules.getJSONObject(1).put("updateJson", url(hostsSource));
        DeviceState.write(state);
        AppScreen screen = AppScreen.start(null);
        screen.click("Module");
        // An Update button appearing shows that the update checks have finished.
        screen.waitFor("Update");
        return screen;
    }

    @Test
    public void aHigherVersionCodeOffersTheUpdateAndConfirmDownloadsIt() throws Exception {
        AppScreen screen = modulesWithUpdateSources("/hosts.json");

        // Busybox's source offers versionCode 13700, higher than installed; Hosts' source offers
        // its installed 24, so there is one button.
        assertEquals(1, screen.count("Update"));
        screen.click("Update");
        assertTrue(screen.texts().contains("Update Busybox for Android NDK to version 1.37.0?"));
        screen.click("OK");
        String zip = url("/busybox-1.37.zip");
        screen.waitUntil(() -> DownloadStates.STATES.getValue().values().stream().anyMatch(s -> ((DownloadState) s).url.equals(zip)));
        // The confirmation closes once the download has started.
        assertFalse(screen.texts().contains("Update Busybox for Android NDK to version 1.37.0?"));
    }

    @Test
    public void aSourceThatIsNotJsonLeavesTheOtherUpdates() throws Exception {
        AppScreen screen = modulesWithUpdateSources("/broken.json");

        // The broken source adds no button, and Busybox's update still shows.
        assertEquals(1, screen.count("Update"));
    }

    @Test
    public void dismissingTheUpdateDownloadsNothing() throws Exception {
        AppScreen screen = modulesWithUpdateSources("/hosts.json");
        // DownloadStates is static and shared across tests, so the size is taken before the click
        // and compared after it.
        int downloads = DownloadStates.STATES.getValue().size();

        screen.click("Update");
        screen.click("Cancel");
        assertFalse(screen.texts().contains("Update Busybox for Android NDK to version 1.37.0?"));
        assertEquals(downloads, DownloadStates.STATES.getValue().size());
        // The server was never asked for the zip.
        assertFalse(asked.contains("/busybox-1.37.zip"));
    }

}
