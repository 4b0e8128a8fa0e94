// Adapter: the boxed Compose Color (a ULong kept in a long) and the Color members the app calls, handed on to
// androidx.compose.ui.graphics.Color.
package unnamed

import androidx.compose.ui.graphics.Color as ComposeColor

class ColorValue(@JvmField val value: Long) {

    /** The real boxed Color, for lists handed to Compose. */
    fun toColor(): ComposeColor = ComposeColor(value.toULong())

    override fun equals(other: Any?): Boolean = other is ColorValue && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = describe(value)

    companion object {
        @JvmStatic fun color(value: Long): ComposeColor = ComposeColor(value.toULong())

        /** Color.copy(alpha = alpha); the app passes the alpha first. */
        @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = color(color).copy(alpha = alpha).value.toLong()

        @JvmStatic fun pack(alpha: Float, color: Long): Long = withAlpha(alpha, color)

        @JvmStatic fun alphaOf(color: Long): Float = color(color).alpha

        @JvmStatic fun areEqual(a: Long, b: Long): Boolean = color(a) == color(b)

        @JvmStatic fun describe(color: Long): String = color(color).toString()

        /** The packed value of a boxed colour: a ColorValue, or a real Color read from Compose (a CompositionLocal). */
        @JvmStatic fun unbox(color: Any?): Long = when (color) {
            is ColorValue -> color.value
            is ComposeColor -> color.value.toLong()
            else -> throw ClassCastException("not a colour: $color")
        }

        /** A list of ColorValue (or boxed Color) as the real colours. */
        @JvmStatic fun toColors(colors: List<*>): List<ComposeColor> = colors.map {
            when (it) {
                is ColorValue -> it.toColor()
                is ComposeColor -> it
                is Long -> color(it)
                else -> throw ClassCastException("not a colour: $it")
            }
        }
    }
}
