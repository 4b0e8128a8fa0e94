// Stand-in: the composable ItemContentRestart restarts, a selectable item of the app's UI kit whose code is not in the
// tree (and which nothing in the tree calls): its label, in its colours, and a tap that calls onClick.
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The item's text colours, packed, when selected and when not. */
class ItemColors(@JvmField val selectedColor: Long, @JvmField val color: Long)

object SelectableItem {
    @JvmStatic
    fun itemContent(
        label: String, index: Int, selected: Boolean, onClick: Function0<*>, elevation: Float, size: Float, shape: Long,
        colors: ItemColors, composer: Composer, changed: Int,
    ) = runComposable(composer) {
        val color = if (selected) colors.selectedColor else colors.color
        Text(label, Modifier.clickable { onClick.invoke() }.padding(horizontal = 16.dp, vertical = 12.dp), Color(color.toULong()))
    }
}
