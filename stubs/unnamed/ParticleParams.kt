// Adapter: the Compose Stroke draw style, built the way the app builds it (width, miter, cap, join and the $default
// mask), handed on to androidx.compose.ui.graphics.drawscope.Stroke.
package unnamed

import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

class ParticleParams(width: Float, miter: Float, cap: Int, join: Int, mask: Int) {
    // Bits of mask mark the arguments left at Stroke's defaults: 1 width, 2 miter, 4 cap, 8 join, 16 pathEffect.
    @JvmField val stroke: Stroke = Stroke(
        width = if (mask and 1 != 0) 0.0f else width,
        miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
        cap = if (mask and 4 != 0) Stroke.DefaultCap else toCap(cap),
        join = if (mask and 8 != 0) Stroke.DefaultJoin else toJoin(join),
    )

    override fun equals(other: Any?): Boolean = other is ParticleParams && other.stroke == stroke

    override fun hashCode(): Int = stroke.hashCode()

    override fun toString(): String = stroke.toString()

    companion object {
        /** StrokeCap(value): 0 Butt, 1 Round, 2 Square. */
        @JvmStatic fun toCap(value: Int): StrokeCap = when (value) {
            1 -> StrokeCap.Round
            2 -> StrokeCap.Square
            else -> StrokeCap.Butt
        }

        /** StrokeJoin(value): 0 Miter, 1 Round, 2 Bevel. */
        @JvmStatic fun toJoin(value: Int): StrokeJoin = when (value) {
            1 -> StrokeJoin.Round
            2 -> StrokeJoin.Bevel
            else -> StrokeJoin.Miter
        }
    }
}
