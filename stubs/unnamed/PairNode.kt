// Stand-in: compose-ui's key input node (KeyInputNode is internal): the element's two handlers, start for key events
// and end for the pre-events that reach it first.
package unnamed

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyInputModifierNode

class PairNode : ModifierNode(), KeyInputModifierNode {
    @JvmField var start: Function1<Any?, Any?>? = null
    @JvmField var end: Function1<Any?, Any?>? = null

    override fun onKeyEvent(event: KeyEvent): Boolean = start?.invoke(event) == true

    override fun onPreKeyEvent(event: KeyEvent): Boolean = end?.invoke(event) == true
}
