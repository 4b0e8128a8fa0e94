package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import kotlin.math.cos
import kotlin.math.sin

/** A linear gradient of `colors` across a box, turned by `angle` degrees (0: left to right; -45: bottom left to top right). */
class GradientStyle(private val colors: List<Color>, private val angle: Float) {
    fun brush(size: Size): Brush {
        val radians = Math.toRadians(angle.toDouble())
        val half = Offset(cos(radians).toFloat() * size.width / 2f, sin(radians).toFloat() * size.height / 2f)
        return Brush.linearGradient(colors, size.center - half, size.center + half)
    }
}
