/*
 * Turns WebView JavaScript dialogs and file-chooser requests into state values on a shared
 * DialogViewModel, for other code to present. Each alert, confirm and prompt handler publishes a
 * dialog state holding the message and the WebView's result object, then returns true. By
 * WebChromeClient's contract, this makes the WebView wait until that result is answered. The file
 * chooser keeps only one pending callback at a time in the view model.
 */
package unnamed;

import android.content.Intent;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class WebDialogClient extends WebChromeClient {
    public final DialogViewModel viewModel;

    public WebDialogClient(DialogViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Returning false when an argument is null leaves the dialog to the WebView's default
        // handling.
        if (message == null || result == null) {
            return false;
        }
        // The JsResult travels with the state, so whoever shows the dialog must confirm or cancel
        // it; until then the page stays blocked.
        this.viewModel.dialogState.setValue(new ShowAlert(message, result));
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (message == null || result == null) {
            return false;
        }
        this.viewModel.dialogState.setValue(new ShowConfirm(message, result));
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // A prompt also needs a non-null default value; otherwise it falls back to default
        // handling like the other dialogs.
        if (message == null || result == null || defaultValue == null) {
            return false;
        }
        this.viewModel.dialogState.setValue(new ShowPrompt(message, defaultValue, result));
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        DialogViewModel dialogViewModel = this.viewModel;
        ValueCallback valueCallback = dialogViewModel.filePathCallback;
        if (valueCallback != null) {
            // Answering a still-pending earlier request with null cancels it, so the WebView is
            // never left waiting on a replaced callback.
            valueCallback.onReceiveValue(null);
        }
        dialogViewModel.filePathCallback = filePathCallback;
        Intent createIntent = fileChooserParams != null ? fileChooserParams.createIntent() : null;
        if (createIntent == null) {
            // Without params, or when they produce no intent, this falls back to a GET_CONTENT
            // request for any type.
            createIntent = new Intent("android.intent.action.GET_CONTENT");
            createIntent.setType("*/*");
        }
        // Mode 1 is FileChooserParams.MODE_OPEN_MULTIPLE, which asks the picker to allow several
        // files.
        if (fileChooserParams != null && fileChooserParams.getMode() == 1) {
            createIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
        }
        dialogViewModel.dialogState.setValue(new ShowFileChooser(createIntent));
        return true;
    }
}
