// Stand-in: the draw-cache block of foundation's border node (ShapeElement builds kind 11 of a merged lambda class that
// is not in the tree): the node's shape outlined with its brush, the stroke inside the bounds, after the content.
package unnamed

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.unit.dp
import kotlin.math.ceil
import kotlin.math.min

class BorderDrawBlock(private val node: ShapeElement, @Suppress("UNUSED_PARAMETER") kind: Byte) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult = with(scope) {
        if (node.alpha < 0f || size.minDimension <= 0f) return onDrawWithContent { drawContent() }
        // A zero width is a hairline: one pixel.
        val stroke = min(if (node.alpha == 0f) 1f else ceil(node.alpha.dp.toPx()), ceil(size.minDimension / 2))
        val outline = node.drawState.createOutline(Size(size.width - stroke, size.height - stroke), layoutDirection, this)
        onDrawWithContent {
            drawContent()
            translate(stroke / 2, stroke / 2) { drawOutline(outline, node.fill, style = Stroke(stroke)) }
        }
    }
}
