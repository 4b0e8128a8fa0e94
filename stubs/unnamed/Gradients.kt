// Adapter: the Compose Brush factory functions (Brush.Companion linearGradient, verticalGradient, horizontalGradient,
// radialGradient) as the app calls them, plus SolidColor; colours come as lists of ColorValue.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color as ComposeColor

object Gradients {
    /** verticalGradient(colors, startY, endY) as its $default form: mask 2 startY, 4 endY left at 0 and infinity. */
    @JvmStatic fun vertical(colors: List<*>, startY: Float, endY: Float, mask: Int): GradientBrush = GradientBrush(
        Brush.verticalGradient(
            ColorValue.toColors(colors),
            if (mask and 2 != 0) 0.0f else startY,
            if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY,
        ) as ShaderBrush,
    )

    @JvmStatic fun horizontal(colors: List<*>, startX: Float, endX: Float): GradientBrush =
        GradientBrush(Brush.horizontalGradient(ColorValue.toColors(colors), startX, endX) as ShaderBrush)

    @JvmStatic fun linear(colors: List<*>, start: Long, end: Long): GradientBrush =
        GradientBrush(Brush.linearGradient(ColorValue.toColors(colors), Offset(start), Offset(end)) as ShaderBrush)

    @JvmStatic fun radial(colors: List<*>, center: Long, radius: Float): RadialGradientBrush =
        RadialGradientBrush(colors, null, center, radius)

    /** radialGradient(vararg colorStops, center, radius); each stop is a pair of a Float and a colour. */
    @JvmStatic fun radial(stops: Array<FloatPair>, center: Long, radius: Float): RadialGradientBrush =
        RadialGradientBrush(stops.map { it.second }, stops.map { it.first }, center, radius)

    @JvmStatic fun radial(stops: Array<kotlin.Pair<*, *>>, center: Long, radius: Float): RadialGradientBrush =
        RadialGradientBrush(stops.map { it.second }, stops.map { it.first }, center, radius)

    @JvmStatic fun radialStops(stops: Array<FloatPair>, center: Long, radius: Float): RadialGradientBrush = radial(stops, center, radius)

    /** SolidColor(color), whose constructor Java cannot call. */
    @JvmStatic fun solid(color: Long): SolidColor = SolidColor(ComposeColor(color.toULong()))
}
