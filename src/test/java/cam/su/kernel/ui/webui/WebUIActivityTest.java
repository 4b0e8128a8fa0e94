package cam.su.kernel.ui.webui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import cam.su.kernel.ui.AppScreen;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import unnamed.WebBridge;
import unnamed.WebDialogClient;

// A module's WebUI as the modules page and the webui link open it; JavaScript's calls made as WebView makes them.
@RunWith(RobolectricTestRunner.class)
public class WebUIActivityTest {
    private WebUIActivity activity;
    private WebView webView;
    private WebDialogClient client;

    @Before
    public void open() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("cam://webui?id=hosts_adblock"));
        activity = Robolectric.buildActivity(WebUIActivity.class, intent).setup().get();
        idle();
        webView = activity.webView;
        client = (WebDialogClient) shadowOf(webView).getWebChromeClient();
    }

    private static void idle() {
        // Ten 16 ms steps, 160 ms in all, give posted work and a few frames time to run.
        for (int i = 0; i < 10; i++) ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    // The semantics nodes of the dialog on top.
    private static List<SemanticsNode> dialogNodes() {
        List<SemanticsNode> out = new ArrayList<>();
        // AppScreen.find is given the dialog's decor view and returns the Compose root in it,
        // whose semantics owner holds the dialog's nodes.
        ViewRootForTest root = AppScreen.find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // Unmerged nodes keep each text on its own node, so a label is matched where it is shown
        // rather than on a merged parent.
        collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }

    private static boolean shows(SemanticsNode node, String text) {
        // Nodes without a Text property, such as containers, never match.
        if (!node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) return false;
        for (AnnotatedString s : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
            // The match is exact and whole-string, against any of the node's text parts.
            if (s.getText().equals(text)) return true;
        }
        return false;
    }

    private static boolean dialogShows(String text) {
        for (SemanticsNode node : dialogNodes()) if (shows(node, text)) return true;
        return false;
    }

    private static void clickInDialog(String text) {
        for (SemanticsNode node : dialogNodes()) {
            if (!shows(node, text)) continue;
            // The node showing the text may not be clickable itself, so the walk climbs to the
            // first ancestor with an OnClick action, such as the button around an OK label.
            for (SemanticsNode n = node; n != null; n = n.getParent()) {
                if (n.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                    AccessibilityAction<Function0<Boolean>> action = n.getConfig().get(SemanticsActions.INSTANCE.getOnClick());
                    action.getAction().invoke();
                    idle();
                    return;
                }
            }
        }
        throw new AssertionError("nothing clickable shows " + text);
    }

    private static void typeInDialog(String text) {
        for (SemanticsNode node : dialogNodes()) {
            // Types into the first node with a SetText action in tree order, so the dialog is
            // expected to hold one text field.
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
                AccessibilityAction<Function1<AnnotatedString, Boolean>> action = node.getConfig().get(SemanticsActions.INSTANCE.getSetText());
                // An AnnotatedString with an empty span list is just the plain text.
                action.getAction().invoke(new AnnotatedString(text, java.util.Collections.emptyList()));
                idle();
                return;
            }
        }
        throw new AssertionError("no text field");
    }

    @Test
    public void theModulesPageLoadsWithTheDialogsAndTheBridge() {
        assertEquals(WebrootClient.INDEX, shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getWebViewClient() instanceof WebrootClient);
        assertTrue(shadowOf(webView).getJavascriptInterface("cam") instanceof WebBridge);
        assertNotNull(client);
    }

    @Test
    public void anAlertShowsTheAppsDialogAndOkConfirmsIt() {
        AtomicReference<Boolean> answer = new AtomicReference<>();
        JsResult result = new JsResult(r -> answer.set(r.getResult()));

        // A null message is declined with false, leaving the alert to WebView's default handling;
        // a real message is taken and answered through the dialog.
        assertFalse(client.onJsAlert(webView, WebrootClient.INDEX, null, result));
        assertTrue(client.onJsAlert(webView, WebrootClient.INDEX, "Hosts updated", result));
        idle();
        assertTrue(dialogShows("Hosts updated"));
        clickInDialog("OK");

        // OK confirms the JsResult, so its listener receives true.
        assertEquals(Boolean.TRUE, answer.get());
    }

    @Test
    public void aPromptsTypedTextIsConfirmed() {
        AtomicReference<String> answer = new AtomicReference<>();
        JsPromptResult result = new JsPromptResult(r -> answer.set(((JsPromptResult) r).getStringResult()));

        // The prompt starts with ads.example; typing replaces that text, so tracker.example is the
        // string confirmed.
        assertTrue(client.onJsPrompt(webView, WebrootClient.INDEX, "Host to block", "ads.example", result));
        idle();
        typeInDialog("tracker.example");
        clickInDialog("OK");

        assertEquals("tracker.example", answer.get());
    }

    @Test
    public void theFileChooserHandsThePickedFileToTheLatestCallback() {
        List<Object> first = new ArrayList<>();
        List<Object> second = new ArrayList<>();
        // Each callback is a list's add method, so every answer it gets is recorded; the chooser
        // params are null.
        client.onShowFileChooser(webView, first::add, null);
        client.onShowFileChooser(webView, second::add, null);
        idle();

        // A second chooser answers the first with null.
        assertEquals(1, first.size());
        assertNull(first.get(0));
        // The picker is a GET_CONTENT intent started for a result; answering it with RESULT_OK and
        // a data URI must pass that URI to the second callback as a one-element array.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri picked = Uri.parse("content://media/external_primary/downloads/1");
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        idle();

        assertEquals(1, second.size());
        assertEquals(picked, ((Uri[]) second.get(0))[0]);
    }

    @Test
    public void theBridgesToastShowsItsText() {
        // The bridge is called from Java here as the page's script would call it through the cam
        // interface, and the toast shows after idle.
        WebBridge bridge = (WebBridge) shadowOf(webView).getJavascriptInterface("cam");
        bridge.toast("Hosts Adblock");
        idle();

        assertEquals("Hosts Adblock", ShadowToast.getTextOfLatestToast());
    }
}
