package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.CoroutineScope

/** Where the glass background of type 0 (the wallpaper) is kept: filesDir/glass_wallpaper. */
class WallpaperRepository(private val context: Context) {
    /** The wallpaper file, if there is one. */
    fun file(): File? = File(context.filesDir, "glass_wallpaper").takeIf { it.isFile }
}

/** WallpaperLoader's look-up of the wallpaper file, run on the IO dispatcher. */
class WallpaperFileTask(private val repository: WallpaperRepository, unused: Any?) : suspend (CoroutineScope) -> File? {
    override suspend fun invoke(scope: CoroutineScope): File? = repository.file()
}
