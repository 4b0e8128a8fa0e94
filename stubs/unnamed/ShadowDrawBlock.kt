// Stand-in: what ClippedShapeNode records into its shadow layer (a library draw block not in the tree): the shape's
// outline, moved by the shadow offset, in the node's shadow paint.
package unnamed

import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas

class ShadowDrawBlock(
    private val node: ClippedShapeNode,
    private val outline: ShapeOutline,
    private val offsetX: Float,
    private val offsetY: Float,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = scope.drawIntoCanvas { canvas ->
        canvas.translate(offsetX, offsetY)
        canvas.drawOutline(outline.outline, node.outline.paint)
        canvas.translate(-offsetX, -offsetY)
    }
}
