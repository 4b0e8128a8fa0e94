package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The app list's colours (Theme.current), as packed colours, from the material theme in force. */
class Theme private constructor(private val scheme: ColorScheme) {
    fun titleColor(): Long = scheme.onSurface.value.toLong()
    fun secondaryTextColor(): Long = scheme.onSurfaceVariant.value.toLong()
    fun badgeColor(): Long = scheme.secondaryContainer.value.toLong()
    fun badgeTextColor(): Long = scheme.onSecondaryContainer.value.toLong()

    companion object {
        @JvmStatic
        fun current(composer: Composer): Theme = Theme(composedValue(composer) { MaterialTheme.colorScheme })
    }
}

/** A small label on a coloured pill (the list's "USER n" and "UID n"). modifier may be null. */
object Chip {
    @JvmStatic
    fun draw(text: String, modifier: Modifier?, color: Long, textColor: Long, composer: Composer, changed: Int) = runComposable(composer) {
        Text(
            text, (modifier ?: Modifier).background(Color(color.toULong()), RoundedCornerShape(6.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
            color = Color(textColor.toULong()), fontSize = 10.sp, fontWeight = FontWeight.Medium, maxLines = 1,
        )
    }
}

/** Runs a composable that gives a value (a theme read, a remembered holder) in the tree Composer's composition. */
@Suppress("UNCHECKED_CAST")
internal fun <T> composedValue(composer: Composer, block: @Composable () -> T): T =
    (block as (androidx.compose.runtime.Composer, Int) -> T).invoke(composer.real, 0)
