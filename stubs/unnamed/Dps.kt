// Adapter: Compose Dp functions (Dp is a value class, a plain float here), handed on to androidx.compose.ui.unit.
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

object Dps {
    /** Dp.compareTo. */
    @JvmStatic fun compare(a: Float, b: Float): Int = Dp(a).compareTo(Dp(b))

    /** Density.toPx(dp). */
    @JvmStatic fun toPx(density: Density, dp: Float): Float = with(density) { Dp(dp).toPx() }

    /** The float of a boxed Dp. */
    @JvmStatic fun unbox(dp: Any): Float = (dp as Dp).value
}
