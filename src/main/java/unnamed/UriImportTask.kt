package unnamed

import android.net.Uri
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * SettingsAction tag 13 (kind 18): the picked image becomes the glass background. It is copied to
 * filesDir/glass_bg.jpg, the background type is set to 2 (that image) and the image version goes up, so that the
 * main screen loads it again. An image that cannot be read changes nothing.
 */
class UriImportTask(
    private val store: SettingsStore, private val uri: Uri, unused: Continuation<*>?, @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = ContextHolder.appContext()
        val copied = withContext(Dispatchers.IO) {
            runCatching {
                context.contentResolver.openInputStream(uri)!!.use { src ->
                    File(context.filesDir, "glass_bg.jpg").outputStream().use { src.copyTo(it) }
                }
            }.isSuccess
        }
        if (!copied) return
        val prefs = store.prefs.preferences()
        prefs.edit()
            .putInt("glass_background_type", 2)
            .putLong("glass_background_image_version", prefs.getLong("glass_background_image_version", 0L) + 1)
            .apply()
        store.reload()
    }
}
