// Adapter: LayoutCoordinates members Java cannot call (value-class arguments and results as packed longs), handed on to androidx.compose.ui.layout.LayoutCoordinates.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

object LayoutCoordinateUtils {
    // Offsets pack x in the high 32 bits and y in the low 32 bits, as the tree reads them.
    @JvmStatic
    fun localPositionOf(coordinates: LayoutCoordinates, source: LayoutCoordinates, relativeToSource: Long): Long {
        val p = coordinates.localPositionOf(
            source, Offset(Float.fromBits((relativeToSource shr 32).toInt()), Float.fromBits(relativeToSource.toInt()))
        )
        return (p.x.toRawBits().toLong() shl 32) or (p.y.toRawBits().toLong() and 0xffffffffL)
    }

    // IntSize packs width in the high 32 bits and height in the low 32 bits.
    @JvmStatic
    fun size(coordinates: LayoutCoordinates): Long =
        (coordinates.size.width.toLong() shl 32) or (coordinates.size.height.toLong() and 0xffffffffL)
}
