package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The confirm dialog handle (DeepLinkHandler's ConfirmDialogHandle). show(title, message) opens the dialog
 * through the overlay host; its buttons close it and run the owner's confirm or dismiss callback. Back closes
 * it as a dismiss does, without the callback. Made by [rememberConfirmDialog].
 */
class ChainedContinuation(@JvmField var onConfirm: () -> Unit, @JvmField var onDismiss: () -> Unit) {
    /** The overlay's visible value; the host sets it false on back. */
    @JvmField val visible: MutableState<Any?> = mutableStateOf(false)
    private var title by mutableStateOf("")
    private var message by mutableStateOf("")
    private var confirmLabel by mutableStateOf<String?>(null)
    private var dismissLabel by mutableStateOf<String?>(null)

    fun show(title: String, message: String, confirm: String? = null, dismiss: String? = null) {
        this.title = title
        this.message = message
        confirmLabel = confirm
        dismissLabel = dismiss
        visible.value = true
    }

    /** The dialog, as the host's entries take their content: a tree block of (Composer, changed). */
    internal val content: (Any?, Any?) -> Any? = { composer, _ -> runComposable(composer as Composer) { Dialog() } }

    @Composable
    private fun Dialog() {
        Box(Modifier.fillMaxSize().padding(32.dp), contentAlignment = Alignment.Center) {
            Surface(shape = MaterialTheme.shapes.extraLarge, tonalElevation = 6.dp) {
                Column(Modifier.padding(24.dp)) {
                    Text(title, style = MaterialTheme.typography.headlineSmall)
                    Text(message, Modifier.padding(top = 16.dp), style = MaterialTheme.typography.bodyMedium)
                    Row(Modifier.fillMaxWidth().padding(top = 24.dp), horizontalArrangement = Arrangement.End) {
                        TextButton({ close(onDismiss) }) { Text(dismissLabel ?: stringResource(android.R.string.cancel)) }
                        TextButton({ close(onConfirm) }) { Text(confirmLabel ?: stringResource(android.R.string.ok)) }
                    }
                }
            }
        }
    }

    private fun close(then: () -> Unit) {
        visible.value = false
        then()
    }

    companion object {
        /** The compiled default-argument form the Java callers use; mask marks the defaulted labels, which are null. */
        @JvmStatic
        fun show(handle: ChainedContinuation, title: String, message: String, confirm: String?, dismiss: String?, mask: Int) {
            handle.show(title, message, confirm, dismiss)
        }
    }
}

/** A confirm dialog owned by the calling composable, shown over the main screen by its overlay host. */
@Composable
fun rememberConfirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit = {}): ChainedContinuation {
    val handle = remember { ChainedContinuation(onConfirm, onDismiss) }
    handle.onConfirm = onConfirm
    handle.onDismiss = onDismiss
    OverlayDefaults.host.renderOverlay(handle.visible, null, null, true, true, false, handle.content, Composer.of(currentComposer), 0)
    return handle
}
