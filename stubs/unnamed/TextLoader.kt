// Adapter: Compose's TextMeasurer.measure as SceneRenderer calls it (mask bits are measure's default-argument mask;
// a null density keeps the measurer's own), with the layout in its box (SelectionHandleInfo).
package unnamed

import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density

object TextLoader {
    @JvmStatic
    fun layout(measurer: TextMeasurer, text: String, style: TextStyle, density: Density?, mask: Int): SelectionHandleInfo =
        SelectionHandleInfo(if (density == null) measurer.measure(text, style) else measurer.measure(text, style, density = density))
}
