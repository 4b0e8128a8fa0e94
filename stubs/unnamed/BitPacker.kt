// Adapter: Compose Offset and Size as packed longs (x or width in the high 32 bits, y or height in the low 32), and the
// boxed Offset, handed on to androidx.compose.ui.geometry.
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center

class BitPacker(packed: Long) {
    // The callers read the boxed value under four names; it never changes, so all four hold it.
    @JvmField val packed: Long = packed
    @JvmField val packedValue: Long = packed
    @JvmField val bits: Long = packed
    @JvmField val value: Long = packed

    override fun equals(other: Any?): Boolean = other is BitPacker && other.packed == packed

    override fun hashCode(): Int = packed.hashCode()

    override fun toString(): String = describe(packed)

    companion object {
        @JvmStatic fun offset(packed: Long): Offset = Offset(packed)

        @JvmStatic fun size(packed: Long): Size = Size(packed)

        @JvmStatic fun plus(a: Long, b: Long): Long = (Offset(a) + Offset(b)).packedValue

        @JvmStatic fun add(a: Long, b: Long): Long = plus(a, b)

        @JvmStatic fun pack(a: Long, b: Long): Long = plus(a, b)

        @JvmStatic fun minus(a: Long, b: Long): Long = (Offset(a) - Offset(b)).packedValue

        @JvmStatic fun subtract(a: Long, b: Long): Long = minus(a, b)

        @JvmStatic fun packAlt(a: Long, b: Long): Long = minus(a, b)

        /** Offset.times; the app passes the factor first. */
        @JvmStatic fun times(factor: Float, offset: Long): Long = (Offset(offset) * factor).packedValue

        @JvmStatic fun scale(factor: Float, offset: Long): Long = times(factor, offset)

        @JvmStatic fun packScaled(factor: Float, offset: Long): Long = times(factor, offset)

        @JvmStatic fun length(offset: Long): Float = Offset(offset).getDistance()

        @JvmStatic fun equal(a: Long, b: Long): Boolean = Offset(a) == Offset(b)

        @JvmStatic fun describe(offset: Long): String = Offset(offset).toString()

        @JvmStatic fun getX(offset: Long): Float = Offset(offset).x

        @JvmStatic fun getY(offset: Long): Float = Offset(offset).y

        /** Offset.lerp(start, stop, fraction). */
        @JvmStatic fun lerp(start: Long, stop: Long, fraction: Float): Long =
            androidx.compose.ui.geometry.lerp(Offset(start), Offset(stop), fraction).packedValue

        /** Size(width, height). */
        @JvmStatic fun packSize(width: Float, height: Float): Long = Size(width, height).packedValue

        /** Size.center. */
        @JvmStatic fun center(size: Long): Long = Size(size).center.packedValue
    }
}
