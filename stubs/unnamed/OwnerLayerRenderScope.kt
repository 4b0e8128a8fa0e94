// Adapter: drawWithContent's receiver (a ContentDrawScope) as SwitchedSuspendLambda kind 0 draws on it: beginDraw
// draws the content, layer.renderState is the scope's draw context, renderBlock draws a path with a brush.
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class OwnerLayerRenderScope(@JvmField val scope: ContentDrawScope) {
    @JvmField val layer = Layer(RenderContext(scope.drawContext))

    fun beginDraw() = scope.drawContent()

    class Layer(@JvmField val renderState: RenderContext)

    companion object {
        /** drawPath(path, brush) with the other arguments (colour, alpha, blend mode, mask) at their defaults. */
        @JvmStatic fun renderBlock(scope: OwnerLayerRenderScope, path: PathBuilder, color: Long, alpha: Float, brush: Brush, blendMode: Int, mask: Int) =
            scope.scope.drawPath(path.composePath, brush)
    }
}
