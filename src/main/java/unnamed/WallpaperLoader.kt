/*
 * Resolves a wallpaper file by mode, loads a scaled bitmap from it, and publishes the bitmap and
 * its cache key to the two states and the SumoWallpaper cache. A missing file or failed load
 * clears both states; an unchanged key with a loaded bitmap skips loading.
 */
package unnamed

import androidx.compose.runtime.MutableState
import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class WallpaperLoader(
    private val mode: Int,
    private val context: Context,
    private val source: WallpaperRepository,
    private val size: Int,
    private val quality: Float,
    private val bitmapState: MutableState<CachedResult?>,
    private val pathState: MutableState<String?>,
) {
    suspend fun execute() {
        // Mode 1 means no wallpaper; mode 2 takes glass_bg.jpg from app files only if it is a
        // regular file; other modes ask the repository on the IO dispatcher.
        val file: File? = when (mode) {
            1 -> null

            2 -> {
                File(context.filesDir, "glass_bg.jpg").let { if (it.isFile) it else null }
            }

            else -> {
                withContext(Dispatchers.IO, WallpaperFileTask(source, null))
            }
        }

        if (file == null) {
            bitmapState.value = null
            pathState.value = null
            return
        }

        val loader = SumoWallpaper.VARIANT_22
        val cacheKey = SumoWallpaper.buildCacheKey(file, size, quality)

        if (cacheKey == pathState.value && bitmapState.value != null) {
            return
        }

        val result = loader.loadScaledBitmap(context, file, quality) as CachedResult?
        if (result == null) {
            bitmapState.value = null
            pathState.value = null
        } else {
            SumoWallpaper.cachedResult = result
            SumoWallpaper.cachedKey = cacheKey
            bitmapState.value = result
            pathState.value = cacheKey
        }
    }
}
