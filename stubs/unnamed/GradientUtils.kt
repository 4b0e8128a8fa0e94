// Adapter: the checks and conversions of Compose's gradient shaders (validateColorStops, the colours as ARGB ints).
package unnamed

object GradientUtils {
    /** validateColorStops: without stops at least 2 colours, with stops as many stops as colours. */
    @JvmStatic fun checkStops(colors: List<*>, stops: List<*>?) {
        if (stops == null) {
            if (colors.size < 2) throw IllegalArgumentException("colors must have length of at least 2 if colorStops is omitted.")
        } else if (colors.size != stops.size) {
            throw IllegalArgumentException("colors and colorStops arguments must have equal length.")
        }
    }

    /** The colours (ColorValue or Color) as ARGB ints, for the platform shader. */
    @JvmStatic fun toArgbArray(colors: List<*>): IntArray = IntArray(colors.size) { ColorUtil.toArgb(ColorValue.unbox(colors[it])) }
}
