// Adapter: Compose's TransformOrigin (a value class: the pivot fractions x and y as two packed floats) compared and
// printed from Java, handed on to androidx.compose.ui.graphics.TransformOrigin.
package unnamed

import androidx.compose.ui.graphics.TransformOrigin

object TransformOrigins {
    private fun of(packed: Long) = TransformOrigin(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

    @JvmStatic fun equal(first: Long, second: Long): Boolean = of(first) == of(second)

    @JvmStatic fun describe(packed: Long): String = of(packed).toString()
}
