// Adapter: the Compose IntSize (width in the high 32 bits, height in the low 32) and its box, handed on to
// androidx.compose.ui.unit.IntSize.
package unnamed

import androidx.compose.ui.unit.IntSize

class PackedSize(@JvmField val packed: Long) {
    override fun equals(other: Any?): Boolean = other is PackedSize && other.packed == packed

    override fun hashCode(): Int = packed.hashCode()

    override fun toString(): String = "${width(packed)} x ${height(packed)}"

    companion object {
        /** IntSize(width, height). */
        @JvmStatic fun pack(width: Int, height: Int): Long = IntSize(width, height).let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xFFFFFFFFL) }

        @JvmStatic fun width(packed: Long): Int = (packed shr 32).toInt()

        @JvmStatic fun height(packed: Long): Int = packed.toInt()
    }
}
