// Adapter: a text field's value (androidx.compose.ui.text.input.TextFieldValue) built the way the tree calls its
// default-argument constructor: the selection (a packed TextRange) first, then the text; the composition is left out.
package unnamed

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class EditorValue(selection: Long, text: String, @Suppress("UNUSED_PARAMETER") mask: Int) {
    @JvmField val value: TextFieldValue = TextFieldValue(text, TextRange((selection shr 32).toInt(), selection.toInt()))
}
