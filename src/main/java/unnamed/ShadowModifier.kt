/*
 * Paints a blurred black silhouette of a shape beneath a composable's content. ShadowModifier is
 * the modifier element: create builds a ShadowNode, update pushes a new shape and style into the
 * existing node and requests a redraw, and equals and hashCode let Compose tell whether update is
 * needed. ShadowNode does the drawing.
 */
package unnamed

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/** Draws a ShadowStyle behind the shape, then the content. */
class ShadowModifier(private val shape: Shape, private val style: ShadowStyle) : ModifierNodeElement<ShadowModifier.ShadowNode>() {
    override fun create() = ShadowNode(shape, style)

    override fun update(node: ShadowNode) {
        node.shape = shape
        node.style = style
        // Without this call, the node would keep showing the old shadow until something else
        // triggered a redraw.
        node.invalidateDraw()
    }

    override fun equals(other: Any?) = other is ShadowModifier && other.shape == shape && other.style == style

    override fun hashCode() = shape.hashCode() * 31 + style.hashCode()

    class ShadowNode(var shape: Shape, var style: ShadowStyle) : Modifier.Node(), DrawModifierNode {
        override fun ContentDrawScope.draw() {
            // The style's radius is read as dp and converted to pixels for the blur.
            val radius = style.radius.dp.toPx()
            val alpha = style.alpha
            // BlurMaskFilter rejects a radius that is not positive, so a zero radius or zero alpha
            // draws no shadow at all.
            if (radius > 0f && alpha > 0f) {
                val path = Path().apply { addOutline(shape.createOutline(size, layoutDirection, this@draw)) }
                val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
                    // The shadow is always black; only its opacity varies, so alpha 0.5 becomes
                    // 128.
                    color = android.graphics.Color.argb((alpha * 255f).roundToInt(), 0, 0, 0)
                    maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
                }
                drawIntoCanvas { it.nativeCanvas.drawPath(path.asAndroidPath(), paint) }
            }
            // Runs in every case, after the shadow, so the content stays on top.
            drawContent()
        }
    }
}
