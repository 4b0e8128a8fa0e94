@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.TextRange

/**
 * Runs the step selected by [kind] on [target] and then marks it as done.
 *
 * Foundation's requests to show a text field's selection toolbar (the text context menu toolbar handler's onShow):
 * kind 0 for a state-based text field's core node, others for a value-based text field's selection manager
 * (foundation's TextFieldSelectionManager).
 */
internal class PrimaryToggleCoroutine(
    private val kind: Byte,
    private val target: Any,
) {
    /**
     * The kind must match the target's type: 0 casts it to TextFieldCoreModifierNode and any other value casts it to
     * TextFieldSelectionManager, and a mismatch throws ClassCastException.
     */
    suspend fun execute() {
        when (kind) {
            0.toByte() -> {
                val state = target as TextFieldCoreModifierNode
                state.selectionState.updateClipboardEntry()

                val info = state.selectionBehaviors
                if (info != null) {
                    info.onShowSelectionToolbar(state.selectionState.textFieldState.visualText.text, state.selectionState.textFieldState.visualText.selection)
                }

                // The done flag is set last, after the callback has run.
                state.selectionState.textToolbarShown = true
            }

            else -> {
                val state = target as TextFieldSelectionManager
                state.updateClipboardEntry()

                val block = state.contextTextAndSelection()
                if (block != null) {
                    val location = block.first as String
                    val meta = block.second as TextRange
                    state.platformSelectionBehaviors?.onShowSelectionToolbar(location, meta)
                }

                state.textToolbarShownViaProvider = true
            }
        }
    }
}
