package cam.su.kernel.ui.webui

import android.util.Base64
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import unnamed.ShellRunner
import java.io.ByteArrayInputStream
import java.net.URLConnection

/**
 * Serves a module's webroot (/data/adb/modules/ID/webroot) to its WebUI page under [HOST]: the files belong to
 * root, so they are read through the root shell, in base64 so that images and other binary files come through
 * whole.
 */
class WebrootClient(private val moduleId: String) : WebViewClient() {
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url
        if (url.host != HOST) return null
        val path = url.path?.takeIf { it.length > 1 } ?: "/index.html"
        if (path.split('/').contains("..")) {
            return WebResourceResponse("text/plain", "utf-8", 404, "Not Found", emptyMap(), ByteArrayInputStream(ByteArray(0)))
        }
        val file = "/data/adb/modules/$moduleId/webroot$path"
        val outcome = ShellRunner.run("base64 '" + file.replace("'", "'\\''") + "'")
        if (outcome.code != 0) {
            return WebResourceResponse("text/plain", "utf-8", 404, "Not Found", emptyMap(), ByteArrayInputStream(ByteArray(0)))
        }
        val data = Base64.decode(outcome.output.joinToString(""), Base64.DEFAULT)
        val type = URLConnection.guessContentTypeFromName(path) ?: "text/plain"
        return WebResourceResponse(type, "utf-8", ByteArrayInputStream(data))
    }

    companion object {
        const val HOST = "webui.cam.local"
        const val INDEX = "https://$HOST/index.html"
    }
}
