package cam.su.kernel.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.materialkolor.DynamicMaterialTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.materialkolor.PaletteStyle
import com.materialkolor.dynamiccolor.ColorSpec
import unnamed.AppearanceSettings
import unnamed.CachedResult
import unnamed.ColorMode
import unnamed.ColorSettings
import unnamed.SumoWallpaper
import unnamed.WallpaperLoader
import unnamed.WallpaperRepository

/** The app's own seed colour, for Monet with no key colour chosen. */
private val DefaultSeed = Color(0xFF6750A4)

/** The colour settings' theme: a Monet mode builds the scheme from the key colour, the others are material3's. */
@Composable
fun AppTheme(colors: ColorSettings, content: @Composable () -> Unit) {
    val dark = colors.mode.isDark(isSystemInDarkTheme())
    if (colors.mode.monet) {
        DynamicMaterialTheme(
            seedColor = if (colors.keyColor == 0) DefaultSeed else Color(colors.keyColor),
            isDark = dark,
            isAmoled = colors.mode == ColorMode.MonetBlack,
            style = PaletteStyle.entries.firstOrNull { it.name == colors.style } ?: PaletteStyle.TonalSpot,
            specVersion = ColorSpec.SpecVersion.entries.firstOrNull { it.name == colors.spec } ?: ColorSpec.SpecVersion.Default,
            content = content,
        )
    } else {
        MaterialTheme(if (dark) darkColorScheme() else lightColorScheme(), content = content)
    }
}

/**
 * The glass background under the pages: the image the settings choose (WallpaperLoader), blurred, with black over
 * it at the dim setting. A new blur or image loads again; a new dim only draws.
 */
@Composable
fun GlassBackground(look: AppearanceSettings) {
    val context = LocalContext.current
    val bitmap = remember { mutableStateOf<CachedResult?>(null) }
    val key = remember { mutableStateOf<String?>(null) }
    val repository = remember(context) { WallpaperRepository(context) }
    LaunchedEffect(look.glassBackgroundType, look.glassBackgroundBlur, look.glassBackgroundImageVersion) {
        // The loader's background steps come back to the main thread's own dispatcher, not the composition's.
        withContext(Dispatchers.Main) {
            WallpaperLoader(
                look.glassBackgroundType, context, repository, SumoWallpaper.getLargerScreenDimension(context),
                look.glassBackgroundBlur, bitmap, key,
            ).execute()
        }
    }
    val image = bitmap.value ?: return
    Image(image, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = look.glassBackgroundDim)))
}
