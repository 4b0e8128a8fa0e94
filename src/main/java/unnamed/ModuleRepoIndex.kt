package unnamed

import java.io.IOException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okhttp3.Request

/** The repository index over HTTP (CamApplication's client): ModuleRepo2's load, blocking. */
object ModuleRepoIndex {
    /** The index's modules, with each release's zipUrl made absolute against the index's address. */
    @JvmStatic
    fun fetch(url: String): List<ModuleInfo> {
        val request = Request.Builder().url(url).build()
        ContextHolder.application().httpClient.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP " + response.code)
            val base = response.request.url
            return Json.decodeFromString(ListSerializer(ModuleInfoSerializer), response.body!!.string()).map { module ->
                module.copy(releases = module.releases.map { it.copy(zipUrl = base.resolve(it.zipUrl)?.toString() ?: it.zipUrl) })
            }
        }
    }
}
