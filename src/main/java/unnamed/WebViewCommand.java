/*
 * Runnable that performs one deferred action on the web view held by host.page. Action 0 shows the
 * url string as a short Toast, and every other action byte loads it into the web view. Every
 * branch does nothing when the web view is null.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

public final class WebViewCommand implements Runnable {
    public final byte action;
    public final WebBridge host;
    public final String url;

    public WebViewCommand(WebBridge host, String url, byte action) {
        this.action = action;
        this.host = host;
        this.url = url;
    }

    @Override
    public final void run() {
        byte action = this.action;
        String url = this.url;
        WebBridge host = this.host;
        switch (action) {
            // Here the string is only displayed as toast text, not loaded; the web view just
            // supplies the Context.
            case 0:
                View mWebview = host.page.webView;
                // The web view is read when run executes, not when the command is built, so a view
                // cleared in between is skipped.
                if (mWebview != null) {
                    Toast.makeText(mWebview.getContext(), url, Toast.LENGTH_SHORT).show();
                }
                break;
            // Cases 1 to 3 and default are identical: each one loads the url into the current web
            // view.
            case 1:
                WebView mWebview1 = host.page.webView;
                if (mWebview1 != null) {
                    mWebview1.loadUrl(url);
                }
                break;
            case 2:
                WebView mWebview2 = host.page.webView;
                if (mWebview2 != null) {
                    mWebview2.loadUrl(url);
                }
                break;
            case 3:
                WebView mWebview3 = host.page.webView;
                if (mWebview3 != null) {
                    mWebview3.loadUrl(url);
                }
                break;
            default:
                WebView mWebview4 = host.page.webView;
                if (mWebview4 != null) {
                    mWebview4.loadUrl(url);
                }
        }
    }
}
