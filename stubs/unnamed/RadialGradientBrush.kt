// Adapter: the Compose RadialGradient built with its constructor's arguments (colors, stops, center, radius), whose
// constructor Compose keeps internal; it hands on to Brush.radialGradient.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ShaderBrush

class RadialGradientBrush(brush: ShaderBrush) : GradientBrush(brush) {

    /** RadialGradient(colors, stops, center, radius): colors are ColorValue (or Color), stops a list of Float or null. */
    constructor(colors: List<*>, stops: List<*>?, center: Long, radius: Float) : this(
        if (stops == null) {
            Brush.radialGradient(ColorValue.toColors(colors), Offset(center), radius)
        } else {
            val c = ColorValue.toColors(colors)
            Brush.radialGradient(*Array(c.size) { (stops[it] as Number).toFloat() to c[it] }, center = Offset(center), radius = radius)
        } as ShaderBrush,
    )
}
