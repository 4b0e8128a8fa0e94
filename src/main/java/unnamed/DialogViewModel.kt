package unnamed

import android.content.Intent
import android.net.Uri
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.ValueCallback
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** What a module's WebUI page asked for and the app shows: one of the four below. */
sealed interface WebDialogState

data class ShowAlert(val message: String, val result: JsResult) : WebDialogState

data class ShowConfirm(val message: String, val result: JsResult) : WebDialogState

data class ShowPrompt(val message: String, val defaultValue: String, val result: JsPromptResult) : WebDialogState

data class ShowFileChooser(val intent: Intent) : WebDialogState

/** The WebUI's pending dialog, which WebDialogClient sets and the page's dialogs answer. */
class DialogViewModel : ViewModel() {
    @JvmField val dialogState: MutableState<WebDialogState?> = mutableStateOf(null)

    // The page's file chooser waiting for the picked files.
    @JvmField var filePathCallback: ValueCallback<Array<Uri>>? = null
}
