// Adapter: Compose Dp functions (Dp is a value class, a plain float here), handed on to androidx.compose.ui.unit.
package unnamed

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

object Dps {
    /** Density.toPx(dp). */
    @JvmStatic fun toPx(density: Density, dp: Float): Float = with(density) { Dp(dp).toPx() }

    /** CornerSize(size: Dp). */
    @JvmStatic fun cornerSize(dp: Float): CornerSize = CornerSize(Dp(dp))

    /** The float of a boxed Dp. */
    @JvmStatic fun unbox(dp: Any): Float = (dp as Dp).value
}
