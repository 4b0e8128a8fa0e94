// Stand-in: foundation's text context menu toolbar handler node (TextContextMenuToolbarHandlerNode) as
// ToolbarRequester reads it: the library keeps its attach flag and toolbar job private. The node gives the toolbar
// provider its bounds and the menu data the modifiers under it add; ToolbarAction (kind 4 of a merged class, the only
// one built) shows the menu. No caller in the app.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.modifier.collectTextContextMenuData
import androidx.compose.foundation.text.contextmenu.provider.LocalTextContextMenuToolbarProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.requireLayoutCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ToolbarHandlerNode : Modifier.Node(), CompositionLocalConsumerModifierNode, TextContextMenuDataProvider {
    @JvmField var attached = false
    @JvmField var textToolbarJob: Job? = null

    override fun onAttach() {
        attached = true
    }

    override fun onDetach() {
        attached = false
        textToolbarJob?.cancel()
        textToolbarJob = null
    }

    override fun position(destinationCoordinates: LayoutCoordinates): Offset = contentBounds(destinationCoordinates).topLeft

    override fun contentBounds(destinationCoordinates: LayoutCoordinates): Rect =
        if (attached) destinationCoordinates.localBoundingBoxOf(requireLayoutCoordinates(), false) else Rect.Zero

    override fun data(): TextContextMenuData = collectTextContextMenuData()

    companion object {
        // The composition local the node reads its toolbar provider from.
        @JvmField val PLUGIN = LocalTextContextMenuToolbarProvider
    }
}

class ToolbarAction(
    private val node: ToolbarHandlerNode, private val provider: TextContextMenuProvider, @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = provider.showTextContextMenu(node)
}
