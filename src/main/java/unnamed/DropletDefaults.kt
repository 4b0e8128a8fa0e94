package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object DropletDefaults {
    /** Set where motion is to be kept down: droplets then draw flat (Droplets.applyShape), unless highContrast is set too. */
    @JvmField
    val reduceMotion: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

    @JvmField
    val highContrast: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }

    /**
     * The glass: the fill inside the shape (which clips what the droplet holds) and a thin rim lit
     * from the top left. changed and mask are the compiled call's bits; the renderer has no further
     * parameter for them to default.
     */
    @JvmStatic
    fun render(modifier: Modifier, shape: Shape, fillColor: Long, composer: Composer, changed: Int, mask: Int): Modifier {
        val light = if (ThemeUtils.isDark(composer)) 0.3f else 0.7f
        val rim = Brush.linearGradient(listOf(Color.White.copy(alpha = light), Color.White.copy(alpha = 0.05f), Color.White.copy(alpha = light / 2f)))
        return modifier.clip(shape).background(Color(fillColor.toULong()), shape).border(1.dp, rim, shape)
    }
}
