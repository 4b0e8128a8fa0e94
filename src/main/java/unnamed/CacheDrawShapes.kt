// The shapes a draw cache (CacheDrawScope) builds once per size, and the size itself, which Java cannot read
// (CacheDrawScope.size is a value class).
package unnamed

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.center

object CacheDrawShapes {
    /** The scope's size, packed: width in the high 32 bits, height in the low 32. */
    @JvmStatic fun size(scope: CacheDrawScope): Long = scope.size.packedValue

    /** A circle of the radius about the centre of the scope's size. */
    @JvmStatic fun forRadius(scope: CacheDrawScope, radius: Float): RadiusShape {
        val path = PathFactory.create()
        path.addOval(Rect(scope.size.center, radius))
        return RadiusShape(path)
    }
}
