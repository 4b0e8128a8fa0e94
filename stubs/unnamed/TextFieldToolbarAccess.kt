// Adapter: what PrimaryToggleCoroutine (foundation's requests to show a text field's selection toolbar) reads of
// foundation's text fields that the library keeps private: TextFieldCoreModifierNode's selection state and platform
// selection behaviours (read by reflection), and TextFieldSelectionManager's context text and selection (its private
// getContextTextAndSelection, as the library computes it from the manager's internal text, selection and mapping).
// The real manager is imported under another name: the tree has a stand-in of its own under this one.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.input.internal.TextFieldCoreModifierNode
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.TextRange

internal val TextFieldCoreModifierNode.selectionState: TextFieldSelectionState
    get() = coreField("textFieldSelectionState") as TextFieldSelectionState

internal val TextFieldCoreModifierNode.selectionBehaviors: PlatformSelectionBehaviors?
    get() = coreField("platformSelectionBehaviors") as PlatformSelectionBehaviors?

private fun TextFieldCoreModifierNode.coreField(name: String): Any? =
    TextFieldCoreModifierNode::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

internal fun TextFieldSelectionManager.contextTextAndSelection(): kotlin.Pair<String, TextRange>? {
    val text = transformedText?.text ?: return null
    val selection = latestSelection ?: return null
    return text to TextRange(offsetMapping.originalToTransformed(selection.start), offsetMapping.originalToTransformed(selection.end))
}
