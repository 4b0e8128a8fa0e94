package unnamed

import android.webkit.JavascriptInterface
import cam.su.kernel.ui.webui.WebUIActivity
import org.json.JSONObject
import kotlin.concurrent.thread

/** The JavaScript interface of a module's WebUI page (`cam` in the page); its commands run on the UI thread. */
class WebBridge(@JvmField val page: WebUIActivity) {
    @JavascriptInterface
    fun toast(text: String) {
        page.runOnUiThread(WebViewCommand(this, text, 0))
    }

    // Runs a root command off the UI thread and hands its exit code and output to the page's function `callback`.
    @JavascriptInterface
    fun exec(command: String, callback: String) {
        thread {
            val outcome = ShellRunner.run(command)
            val output = JSONObject.quote(outcome.output.joinToString("\n"))
            page.runOnUiThread(WebViewCommand(this, "javascript:$callback(${outcome.code}, $output)", 1))
        }
    }
}
