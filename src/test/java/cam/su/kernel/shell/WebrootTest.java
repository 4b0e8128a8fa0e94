/*
 * Opens WebUIActivity with the intent that the Modules page's WebUI button starts, then calls the
 * WebView client's shouldInterceptRequest directly, with no network involved. Bridge results are
 * read back from the last URL the WebView loaded. The @Before builds a new activity after
 * DeviceState.reset for each test, so webView always belongs to the current test. Paths under
 * WebrootClient.HOST are answered from the module's webroot, and a path with no file there is
 * answered with a 404.
 */
package cam.su.kernel.shell;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import cam.su.kernel.ui.AppScreen;
import cam.su.kernel.ui.webui.WebUIActivity;
import cam.su.kernel.ui.webui.WebrootClient;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import unnamed.WebBridge;

// A module's WebUI from the Modules page, against the device stand-in: its webroot is read as root, and the
// bridge runs root commands.
@RunWith(RobolectricTestRunner.class)
public class WebrootTest {
    /**
     * Set by open() before each test; every request and bridge call goes through it.
     */
    private WebView webView;

    // Opened as the user opens it: the WebUI button of the one module with a webroot on the Modules page.
    @Before
    public void open() {
        DeviceState.reset();
        AppScreen screen = AppScreen.start(null);
        screen.click("Module");
        screen.waitFor("Hosts Adblock");
        screen.click("WebUI");
        // Robolectric records the intent the click launched without starting it, so the activity
        // is built from it by hand below.
        Intent intent = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals("cam://webui?id=hosts_adblock", intent.getDataString());
        webView = Robolectric.buildActivity(WebUIActivity.class, intent).setup().get().webView;
    }

    // The request WebView makes for a URL of the page.
    private WebResourceResponse request(String url) {
        // A plain main-frame GET with no headers, no gesture and no redirect, as a page load
        // makes.
        return shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
    }

    @Test
    public void theModulesWebrootIsServed() throws Exception {
        WebResourceResponse page = request(WebrootClient.INDEX);

        assertEquals("text/html", page.getMimeType());
        String html = new String(page.getData().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("<h1>Hosts Adblock</h1>"));
        // A path on the same host with no file behind it is answered with a 404 response, not with
        // null.
        assertEquals(404, request("https://" + WebrootClient.HOST + "/missing.js").getStatusCode());
    }

    @Test
    public void theImageThePageLoadsComesThroughWhole() throws Exception {
        WebResourceResponse image = request("https://" + WebrootClient.HOST + "/icon.png");

        assertEquals("image/png", image.getMimeType());
        // The eight-byte PNG signature; a text round trip would change its 0x89 byte and its line
        // endings, so a match shows the bytes arrived unchanged.
        byte[] signature = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
        assertArrayEquals(signature, Arrays.copyOf(image.getData().readAllBytes(), 8));
    }

    @Test
    public void execHandsTheCommandsOutputToThePage() throws Exception {
        // "cam" is the name under which the page's JavaScript reaches the bridge.
        WebBridge bridge = (WebBridge) shadowOf(webView).getJavascriptInterface("cam");
        bridge.exec("/data/adb/camd module list", "show");
        // The result arrives off the main thread and is posted as a javascript: URL, so the main
        // looper is idled for up to 500 tries of 10 ms until it loads.
        for (int i = 0; i < 500 && !shadowOf(webView).getLastLoadedUrl().startsWith("javascript:"); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        String url = shadowOf(webView).getLastLoadedUrl();
        // The callback named in exec gets the exit code 0, then the command's output as a string
        // that holds a JSON array.
        assertTrue(url, url.startsWith("javascript:show(0, \"[{"));
        assertTrue(url, url.contains("hosts_adblock"));
    }
}
