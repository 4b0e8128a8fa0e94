// Adapter: the Compose geometry Rect (androidx.compose.ui.geometry.Rect) with its edges as fields, as the app's code
// reads them.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

class BoundsRect(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
) {
    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)

    fun toRect(): Rect = Rect(left, top, right, bottom)

    fun translate(dx: Float, dy: Float) = BoundsRect(left + dx, top + dy, right + dx, bottom + dy)

    /** The top left corner as a packed Offset. */
    fun toOffset(): Long = Offset(left, top).packedValue

    override fun equals(other: Any?): Boolean = other is BoundsRect && other.toRect() == toRect()

    override fun hashCode(): Int = toRect().hashCode()

    override fun toString(): String = toRect().toString()

    companion object {
        /** Rect(center, radius): the square around a circle. */
        @JvmStatic fun circle(radius: Float, center: Long): BoundsRect =
            BoundsRect(Rect(Offset(center), radius))
    }
}
