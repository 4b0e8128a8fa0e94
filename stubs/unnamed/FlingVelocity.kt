// Adapter: Velocity for Java (the value class packs x and y like Offset: x bits high, y bits low); ScrollConnection hands it on to androidx.compose.ui.unit.Velocity.
package unnamed

class FlingVelocity(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun xOf(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

        @JvmStatic
        fun yOf(packed: Long): Float = Float.fromBits(packed.toInt())

        @JvmStatic
        fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
    }
}
