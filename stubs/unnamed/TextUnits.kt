// Adapter: Compose TextUnit values (packed longs: the unit type in the high 32 bits, the float's bits in the low 32) as
// the app builds them, handed on to androidx.compose.ui.unit.
package unnamed

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp

object TextUnits {
    /** The packed long of a TextUnit (TextUnit keeps it internal). */
    @JvmStatic fun packed(unit: TextUnit): Long {
        val type = when (unit.type) {
            TextUnitType.Sp -> 0x100000000L
            TextUnitType.Em -> 0x200000000L
            else -> 0L
        }
        return type or (java.lang.Float.floatToRawIntBits(unit.value).toLong() and 0xFFFFFFFFL)
    }

    @JvmStatic fun sp(value: Int): Long = packed(value.sp)

    @JvmStatic fun fromSp(value: Int): Long = sp(value)
}
