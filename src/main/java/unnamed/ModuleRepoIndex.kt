package unnamed

import java.io.IOException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okhttp3.HttpUrl
import okhttp3.Request

/** The repository index over HTTP (CamApplication's client): ModuleRepository's load, blocking. */
object ModuleRepoIndex {
    /** The index's modules, with each release's zipUrl made absolute against the index's address. */
    @JvmStatic
    fun fetch(url: String): List<ModuleInfo> = get(url) { body, base ->
        Json.decodeFromString(ListSerializer(ModuleInfoSerializer), body).map { module ->
            module.copy(releases = module.releases.map { it.copy(zipUrl = base.resolve(it.zipUrl)?.toString() ?: it.zipUrl) })
        }
    }

    /** GETs url on the app's client and reads the body with the address it came from; an answer other than 2xx throws. */
    fun <T> get(url: String, read: (String, HttpUrl) -> T): T {
        val request = Request.Builder().url(url).build()
        ContextHolder.application().httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            return read(response.body!!.string(), response.request.url)
        }
    }
}
