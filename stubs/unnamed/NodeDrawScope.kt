// Adapter: a draw node's ContentDrawScope (androidx.compose.ui.graphics.drawscope) with the members ClippedShapeNode
// reads: its draw parameters as a field (the size packed, the canvas), drawContent, Dp to px, the layout direction.
package unnamed

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class NodeDrawScope(@JvmField val scope: ContentDrawScope) : Density by scope {
    @JvmField val drawParams = DrawParams(scope)

    fun drawContent() = scope.drawContent()

    fun toPx(dp: Float): Float = with(scope) { Dp(dp).toPx() }

    fun getLayoutDirection(): LayoutDirection = scope.layoutDirection
}

class DrawParams(private val scope: ContentDrawScope) {
    @JvmField val canvasHolder = CanvasHolder()

    // The size packed (width in the high 32 bits, height in the low 32).
    fun getSize(): Long = scope.size.packedValue

    inner class CanvasHolder {
        fun getCanvas(): DrawCanvas = DrawCanvas(scope.drawContext.canvas)
    }
}
