package unnamed

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp

object Droplets {
    /**
     * The flat droplet (reduced motion): the fill in the shape, the glow along its edge, the content,
     * then a rim rimWidth dp wide in the gradient rim() gives. glowColor is a boxed Color; null or
     * defaulted (mask bit 64, as the tree calls it) is white. changed holds the compiled call's change bits.
     */
    @JvmStatic
    fun applyShape(
        modifier: Modifier, shape: Shape, fillColor: Long, rimWidth: Float, rim: () -> GradientStyle, glow: GradientStyleBox,
        glowColor: Any?, composer: Composer, changed: Int, mask: Int
    ): Modifier = modifier.drawWithContent {
        val outline = shape.createOutline(size, layoutDirection, this)
        val path = Path().apply { addOutline(outline) }
        drawOutline(outline, Color(fillColor.toULong()))
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            style = android.graphics.Paint.Style.STROKE
            strokeWidth = glow.spread.dp.toPx()
            color = ((if (mask and 64 != 0) null else glowColor as Color?) ?: Color.White).copy(alpha = glow.alpha).toArgb()
            if (glow.radius > 0f) maskFilter = BlurMaskFilter(glow.radius.dp.toPx(), BlurMaskFilter.Blur.NORMAL)
        }
        if (glow.inner) {
            clipPath(path) { drawIntoCanvas { it.nativeCanvas.drawPath(path.asAndroidPath(), paint) } }
        } else {
            drawIntoCanvas { it.nativeCanvas.drawPath(path.asAndroidPath(), paint) }
        }
        drawContent()
        drawOutline(outline, rim().brush(size), style = Stroke(rimWidth.dp.toPx()))
    }
}
