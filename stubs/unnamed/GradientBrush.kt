// Adapter: a Compose gradient brush (LinearGradient, RadialGradient, SweepGradient) as one type the app can hold; it is
// a real ShaderBrush and hands the shader on to the real gradient brush it wraps.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

open class GradientBrush(
    /** The real brush from Brush.linearGradient / radialGradient / sweepGradient. */
    @JvmField val brush: ShaderBrush,
) : ShaderBrush() {

    /** LinearGradient(colors, stops, start, end): colors are ColorValue (or Color), stops a list of Float or null. */
    constructor(colors: List<*>, stops: List<*>?, start: Long, end: Long) : this(
        if (stops == null) {
            Brush.linearGradient(ColorValue.toColors(colors), Offset(start), Offset(end))
        } else {
            val c = ColorValue.toColors(colors)
            Brush.linearGradient(*Array(c.size) { (stops[it] as Number).toFloat() to c[it] }, start = Offset(start), end = Offset(end))
        } as ShaderBrush,
    )

    override fun createShader(size: Size): Shader = brush.createShader(size)

    override val intrinsicSize: Size get() = brush.intrinsicSize

    override fun equals(other: Any?): Boolean = other is GradientBrush && other.brush == brush

    override fun hashCode(): Int = brush.hashCode()

    override fun toString(): String = brush.toString()
}
