// Adapter: the popup content's size callback (Popup's onSizeChanged block): the measured size goes to the popup
// window (androidx.compose.ui.window.PopupLayout, internal to the library), which then moves itself.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.window.PopupLayout

class ConfigCallback(@JvmField val config: PopupLayout, @JvmField val kind: Byte) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        config.popupContentSize = size
        config.updatePosition()
    }
}
