// Stand-in: materialkolor's DynamicMaterialTheme (the library cannot be had here): a material3 colour scheme made from the seed colour.
@file:JvmName("DynamicMaterialThemeKt")

package com.materialkolor

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils
import com.materialkolor.dynamiccolor.ColorSpec
import com.materialkolor.scheme.DynamicScheme

// The parameters are the library's (17, so the compiled form matches the tree's DynamicMaterialTheme_0OstJqQ call). The
// palette here is simpler than the library's: tones of the seed's hue in HSL; contrastLevel, specVersion, platform and
// animate are accepted and not used.
@Composable
@JvmName("DynamicMaterialTheme_0OstJqQ")
fun DynamicMaterialTheme(
    seedColor: Color,
    isDark: Boolean = isSystemInDarkTheme(),
    isAmoled: Boolean = false,
    primary: Color? = null,
    secondary: Color? = null,
    tertiary: Color? = null,
    neutral: Color? = null,
    neutralVariant: Color? = null,
    style: PaletteStyle = PaletteStyle.TonalSpot,
    contrastLevel: Double = 0.0,
    specVersion: ColorSpec.SpecVersion = ColorSpec.SpecVersion.Default,
    platform: DynamicScheme.Platform = DynamicScheme.Platform.Default,
    shapes: Shapes = MaterialTheme.shapes,
    typography: Typography = MaterialTheme.typography,
    animate: Boolean = false,
    animationSpec: AnimationSpec<Color> = spring(stiffness = Spring.StiffnessLow),
    content: @Composable () -> Unit,
) {
    // Only Monochrome changes the result here, and every other PaletteStyle gives the same scheme,
    // whereas materialkolor shifts hue and chroma differently for each style.
    val scheme = dynamicColorScheme(seedColor, isDark, isAmoled, primary, secondary, tertiary, neutral, neutralVariant, style)
    MaterialTheme(colorScheme = scheme, shapes = shapes, typography = typography, content = content)
}

private fun dynamicColorScheme(
    seedColor: Color, isDark: Boolean, isAmoled: Boolean = false, primary: Color? = null, secondary: Color? = null,
    tertiary: Color? = null, neutral: Color? = null, neutralVariant: Color? = null, style: PaletteStyle = PaletteStyle.TonalSpot,
): ColorScheme {
    val chroma = if (style == PaletteStyle.Monochrome) 0f else 1f
    val p = Palette(primary ?: seedColor, chroma)
    // Secondary, neutral and neutral variant scale the seed's HSL saturation by 0.35, 0.08 and
    // 0.16, and tertiary turns its hue 60 degrees, where materialkolor sets each palette's HCT
    // chroma from the style.
    val s = Palette(secondary ?: seedColor, chroma * 0.35f)
    val t = Palette(tertiary ?: seedColor, chroma, 60f)
    val n = Palette(neutral ?: seedColor, chroma * 0.08f)
    val nv = Palette(neutralVariant ?: seedColor, chroma * 0.16f)
    return if (isDark) {
        val background = if (isAmoled) Color.Black else n.tone(6)
        darkColorScheme(
            primary = p.tone(80), onPrimary = p.tone(20), primaryContainer = p.tone(30), onPrimaryContainer = p.tone(90),
            inversePrimary = p.tone(40),
            secondary = s.tone(80), onSecondary = s.tone(20), secondaryContainer = s.tone(30), onSecondaryContainer = s.tone(90),
            tertiary = t.tone(80), onTertiary = t.tone(20), tertiaryContainer = t.tone(30), onTertiaryContainer = t.tone(90),
            background = background, onBackground = n.tone(90), surface = background, onSurface = n.tone(90),
            surfaceVariant = nv.tone(30), onSurfaceVariant = nv.tone(80), surfaceTint = p.tone(80),
            inverseSurface = n.tone(90), inverseOnSurface = n.tone(20), outline = nv.tone(60), outlineVariant = nv.tone(30),
            surfaceBright = n.tone(24), surfaceDim = background,
            surfaceContainerLowest = if (isAmoled) Color.Black else n.tone(4), surfaceContainerLow = n.tone(10),
            surfaceContainer = n.tone(12), surfaceContainerHigh = n.tone(17), surfaceContainerHighest = n.tone(22),
        )
    } else {
        lightColorScheme(
            primary = p.tone(40), onPrimary = p.tone(100), primaryContainer = p.tone(90), onPrimaryContainer = p.tone(10),
            inversePrimary = p.tone(80),
            secondary = s.tone(40), onSecondary = s.tone(100), secondaryContainer = s.tone(90), onSecondaryContainer = s.tone(10),
            tertiary = t.tone(40), onTertiary = t.tone(100), tertiaryContainer = t.tone(90), onTertiaryContainer = t.tone(10),
            background = n.tone(98), onBackground = n.tone(10), surface = n.tone(98), onSurface = n.tone(10),
            surfaceVariant = nv.tone(90), onSurfaceVariant = nv.tone(30), surfaceTint = p.tone(40),
            inverseSurface = n.tone(20), inverseOnSurface = n.tone(95), outline = nv.tone(50), outlineVariant = nv.tone(80),
            surfaceBright = n.tone(98), surfaceDim = n.tone(87),
            surfaceContainerLowest = n.tone(100), surfaceContainerLow = n.tone(96), surfaceContainer = n.tone(94),
            surfaceContainerHigh = n.tone(92), surfaceContainerHighest = n.tone(90),
        )
    }
}

// One hue at a fixed saturation; tone 0..100 is the HSL lightness.
private class Palette(color: Color, chroma: Float, hueShift: Float = 0f) {
    private val hue: Float
    private val saturation: Float

    init {
        val hsl = FloatArray(3)
        ColorUtils.colorToHSL(color.toArgb(), hsl)
        hue = (hsl[0] + hueShift) % 360f
        saturation = hsl[1] * chroma
    }

    /**
     * Tone is HSL lightness, so equal tones differ in brightness by hue (full-saturation yellow at
     * tone 50 is far brighter than blue), unlike materialkolor's HCT tones, which track perceived
     * lightness.
     */
    fun tone(tone: Int): Color = Color(ColorUtils.HSLToColor(floatArrayOf(hue, saturation, tone / 100f)))
}
