/*
 * Opens a module's web page: the module id comes from the intent's data, and without one the
 * activity finishes before composing anything. It then composes a full-screen WebView that loads
 * the webroot index through WebrootClient and exposes WebBridge to page script. The same
 * DialogViewModel goes to the WebView's WebDialogClient and to WebDialogs. WebDialogs watches that
 * view model's dialogState, shows the matching dialog, answers the page's JsResult or file
 * callback, then clears the state so the next request can show.
 */
package cam.su.kernel.ui.webui

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import unnamed.DialogViewModel
import unnamed.DrawTask
import unnamed.ShowAlert
import unnamed.ShowConfirm
import unnamed.ShowFileChooser
import unnamed.ShowPrompt
import unnamed.WebBridge
import unnamed.WebDialogClient

/** A module's web page (data cam://webui?id=ID), served from the module's webroot, with the app's dialogs. */
class WebUIActivity : ComponentActivity() {
    // The page's WebView while it is shown: WebBridge's commands run against it.
    @JvmField var webView: WebView? = null
    /**
     * Scoped to the activity by viewModels(), so one instance serves both the chrome client and
     * WebDialogs and lives through configuration changes.
     */
    private val dialogs: DialogViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val moduleId = intent.data?.getQueryParameter("id")
        if (moduleId == null) {
            finish()
            return
        }
        val bridge = WebBridge(this)
        setContent {
            MaterialTheme {
                AndroidView(
                    factory = { context ->
                        WebView(context).apply {
                            settings.javaScriptEnabled = true
                            settings.domStorageEnabled = true
                            webChromeClient = WebDialogClient(dialogs)
                            // WebrootClient answers requests to its own host from this module's
                            // webroot and returns null for other hosts, which leaves them to the
                            // normal network load.
                            webViewClient = WebrootClient(moduleId)
                            // Page script reaches the bridge object under the global name cam.
                            addJavascriptInterface(bridge, "cam")
                            // Both clients are set before loadUrl, so the very first request for
                            // the index is already intercepted.
                            loadUrl(WebrootClient.INDEX)
                            webView = this
                        }
                    },
                    modifier = Modifier.fillMaxSize().systemBarsPadding(),
                    // The update block: WebView lays itself out again.
                    update = remember { @Suppress("UNCHECKED_CAST") (DrawTask(19) as (WebView) -> Unit) },
                )
                WebDialogs(dialogs)
            }
        }
    }
}

/** Shows the page's pending dialog and answers its JsResult, or runs the file chooser and answers its callback. */
@Composable
fun WebDialogs(viewModel: DialogViewModel) {
    // Every branch calls this after answering, so each request is answered once and then leaves
    // the screen.
    val close = { viewModel.dialogState.value = null }
    // Registered on every composition, before any dialog needs it, as
    // rememberLauncherForActivityResult requires.
    val chooser = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { picked ->
        // One file comes as the data, several (ALLOW_MULTIPLE) as clip data; nothing when the picker was left.
        val data = picked.data.takeIf { picked.resultCode == Activity.RESULT_OK }
        val clip = data?.clipData
        val uris = if (clip != null) Array(clip.itemCount) { clip.getItemAt(it).uri } else data?.data?.let { arrayOf(it) }
        // A null array tells WebView the chooser was cancelled.
        viewModel.filePathCallback?.onReceiveValue(uris)
        // Cleared after answering, so a later result cannot reach a request already answered.
        viewModel.filePathCallback = null
    }
    val ok = stringResource(android.R.string.ok)
    val cancel = stringResource(android.R.string.cancel)
    // A dismiss by back or an outside tap counts as a cancel, so the page's script is never left
    // waiting.
    when (val dialog = viewModel.dialogState.value) {
        is ShowAlert -> AlertDialog(
            onDismissRequest = { dialog.result.cancel(); close() },
            confirmButton = { TextButton(onClick = { dialog.result.confirm(); close() }) { Text(ok) } },
            text = { Text(dialog.message) },
        )
        is ShowConfirm -> AlertDialog(
            onDismissRequest = { dialog.result.cancel(); close() },
            confirmButton = { TextButton(onClick = { dialog.result.confirm(); close() }) { Text(ok) } },
            dismissButton = { TextButton(onClick = { dialog.result.cancel(); close() }) { Text(cancel) } },
            text = { Text(dialog.message) },
        )
        is ShowPrompt -> {
            // Keyed on the dialog, so a new prompt starts from its own defaultValue, not the
            // previous prompt's text.
            var text by remember(dialog) { mutableStateOf(dialog.defaultValue) }
            AlertDialog(
                onDismissRequest = { dialog.result.cancel(); close() },
                confirmButton = { TextButton(onClick = { dialog.result.confirm(text); close() }) { Text(ok) } },
                dismissButton = { TextButton(onClick = { dialog.result.cancel(); close() }) { Text(cancel) } },
                text = {
                    Column {
                        Text(dialog.message)
                        OutlinedTextField(value = text, onValueChange = { text = it }, singleLine = true)
                    }
                },
            )
        }
        is ShowFileChooser -> LaunchedEffect(dialog) {
            // The state is cleared before launching, so this effect runs once per request; the
            // picker's answer comes back through chooser.
            close()
            chooser.launch(dialog.intent)
        }
        null -> {}
    }
}
