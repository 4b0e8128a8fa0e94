// Adapter: Compose's focus owner (androidx.compose.ui.focus.FocusOwner, internal to the library) under the tree's
// names: moveFocus(direction, wrapAround), with the FocusDirection's int value (1 Next, 2 Previous, ...).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package unnamed

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusOwner

class FocusOwnerAdapter(@JvmField val owner: FocusOwner) {
    fun moveFocus(direction: Int, wrapAround: Boolean): Boolean = owner.moveFocus(FocusDirection(direction), wrapAround)
}
