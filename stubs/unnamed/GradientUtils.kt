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

    /** The droplet kit's rim light: white that fades out across the shape and comes back on the far edge. */
    @JvmField val DEFAULT: List<androidx.compose.ui.graphics.Color> = listOf(
        androidx.compose.ui.graphics.Color.White.copy(alpha = 0.6f),
        androidx.compose.ui.graphics.Color.White.copy(alpha = 0.05f),
        androidx.compose.ui.graphics.Color.White.copy(alpha = 0.3f)
    )

    /** remember(colors, angle) { GradientStyle(colors, angle) } in the caller's group (droplet kit). */
    @JvmStatic fun rememberGradient(colors: List<androidx.compose.ui.graphics.Color>, angle: Float, composer: Composer, changed: Int): GradientStyle {
        val invalid = composer.changed(colors) or composer.changed(angle)
        var value = composer.rememberedValue()
        if (invalid || value === EmptyMarker.EMPTY) {
            value = GradientStyle(colors, angle)
            composer.updateRememberedValue(value)
        }
        return value as GradientStyle
    }
}
