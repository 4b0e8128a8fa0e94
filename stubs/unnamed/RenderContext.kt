// Adapter: the Compose DrawContext of a DrawScope (size, canvas, transform), handed on to
// androidx.compose.ui.graphics.drawscope.DrawContext.
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

class RenderContext(@JvmField val context: DrawContext) {

    @JvmField val transform: Transform = Transform(context.transform, this)

    fun getTransform(): Transform = transform

    fun getSize(): Long = context.size.packedValue

    fun setSize(size: Long) {
        context.size = Size(size)
    }

    fun getCanvas(): DrawCanvas = DrawCanvas(context.canvas)

    // The same members under the names some callers use (withTransform saves the size and the canvas).
    fun size(): Long = getSize()

    fun save(): Long = getSize()

    fun restore(size: Long) = setSize(size)

    fun canvas(): DrawCanvas = getCanvas()

    fun getSurface(): DrawCanvas = getCanvas()

    fun layer(): DrawCanvas = getCanvas()

    companion object {
        /** The finally block of withTransform: restore the canvas, then the size saved before it. */
        @JvmStatic fun restore(context: RenderContext, size: Long) {
            context.getCanvas().restore()
            context.setSize(size)
        }
    }
}
