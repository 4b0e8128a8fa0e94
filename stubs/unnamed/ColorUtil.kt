// Adapter: the top-level Compose colour functions (lerp, Color(argb), toArgb), handed on to androidx.compose.ui.graphics.
package unnamed

import androidx.compose.ui.graphics.colorspace.ColorSpace
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.Color as ComposeColor

object ColorUtil {
    /** lerp(start, stop, fraction); the app passes the fraction between the two colours. */
    @JvmStatic fun blend(start: Long, fraction: Float, stop: Long): Long =
        lerp(ComposeColor(start.toULong()), ComposeColor(stop.toULong()), fraction).value.toLong()

    /** Color(argb: Long). */
    @JvmStatic fun fromArgb(argb: Long): Long = ComposeColor(argb).value.toLong()

    @JvmStatic fun toArgb(color: Long): Int = ComposeColor(color.toULong()).toArgb()

    /** Color(red, green, blue, alpha, colorSpace). */
    @JvmStatic fun rgba(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace): Long =
        ComposeColor(red, green, blue, alpha, colorSpace).value.toLong()

    /** ColorSpaces.Unspecified (internal to Compose; Color.Unspecified is built in it). */
    @JvmField val UNSPECIFIED_SPACE: ColorSpace = ComposeColor.Unspecified.colorSpace
}
