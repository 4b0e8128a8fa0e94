package unnamed

import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

enum class Status { DOWNLOADING, DONE, FAILED }

/** One download as the app shows it; DownloadService puts it in before its job starts. */
data class DownloadState(
    @JvmField val id: Int,
    @JvmField val fileName: String,
    @JvmField val url: String,
    @JvmField val progress: Int = 0,
    @JvmField val status: Status = Status.DOWNLOADING,
    @JvmField val uri: Uri? = null,
    @JvmField val error: String? = null,
) {
    companion object {
        /**
         * The copy as DownloadFileJob calls it (Kotlin's own copy$default is synthetic, javac cannot call it): the
         * four values are fields 3 to 6 in order; a set bit n of the mask keeps field n.
         */
        @JvmStatic
        fun `copy$default`(state: DownloadState, progress: Any?, status: Any?, uri: Any?, error: Any?, mask: Int): DownloadState =
            state.copy(
                progress = if (mask and (1 shl 3) != 0) state.progress else progress as Int,
                status = if (mask and (1 shl 4) != 0) state.status else status as Status,
                uri = if (mask and (1 shl 5) != 0) state.uri else uri as Uri?,
                error = if (mask and (1 shl 6) != 0) state.error else error as String?,
            )
    }
}

/** The downloads of this process by id; the download jobs move them on. */
object DownloadStates {
    @JvmField val STATES = MutableStateFlow<Map<Int, DownloadState>>(emptyMap())

    @JvmStatic
    fun markDone(id: Int, uri: Uri) = set(id) { it.copy(progress = 100, status = Status.DONE, uri = uri) }

    @JvmStatic
    fun markFailed(id: Int, message: String) = set(id) { it.copy(status = Status.FAILED, error = message) }

    private fun set(id: Int, change: (DownloadState) -> DownloadState) =
        STATES.update { states -> states[id]?.let { states + (id to change(it)) } ?: states }
}
