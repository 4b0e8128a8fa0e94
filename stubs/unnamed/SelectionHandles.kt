// Adapter: foundation's text-selection handle semantics value (SelectionHandleInfo, internal to the library and
// built with a value-class Offset, so Java cannot construct it).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.foundation.text.selection.SelectionHandleInfo
import androidx.compose.ui.geometry.Offset

object SelectionHandles {
    /** SelectionHandleInfo(handle, position, anchor, visible), the value of SelectionHandleInfoKey; position packed. */
    @JvmStatic fun info(handle: Handle, position: Long, anchor: SelectionHandleAnchor, visible: Boolean): Any =
        SelectionHandleInfo(handle, Offset(position), anchor, visible)
}
