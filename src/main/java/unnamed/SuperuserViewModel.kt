package unnamed

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.util.LruCache
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The superuser page's list: the apps PackageManager knows, each joined with the root daemon's profile for it and
 * grouped by UID (apps of one shared user share a UID, and so root access). Loads on creation and on refresh().
 */
class SuperuserViewModel(application: Application) : AndroidViewModel(application) {
    private val _groups = MutableStateFlow<List<AppGroup>>(emptyList())
    val groups: StateFlow<List<AppGroup>> = _groups.asStateFlow()

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch {
            val (profiles, templates) = withContext(ProfileStore.queue) { ProfileStore.profiles() to ProfileStore.templates() }
            _groups.value = join(profiles, templates)
        }
    }

    private fun join(profiles: Map<String, AppProfile>, templates: List<ProfileTemplate>): List<AppGroup> {
        val pm = getApplication<Application>().packageManager
        return pm.getInstalledPackages(0).filter { it.applicationInfo != null }
            .map { TemplateItem(appInfoOf(pm, it, !it.applicationInfo!!.enabled), it, mutableStateOf(profiles[it.packageName] ?: AppProfile.NONE), templates) }
            .groupBy { it.uid }
            .map { (uid, apps) -> AppGroup(uid, apps.sortedBy { it.info.label }) }
            .sortedBy { it.name.lowercase() }
    }
}

/** One app of the list, as the app page and its profile panel take it. [profile] is the daemon's, as last read or set. */
class TemplateItem(
    @JvmField val info: AppInfo,
    @JvmField val packageInfo: PackageInfo,
    @JvmField val profile: MutableState<AppProfile>,
    @JvmField val templates: List<ProfileTemplate>,
) {
    val uid: Int get() = packageInfo.applicationInfo!!.uid
}

/** The apps of one UID: one app, or the apps of a shared user. */
class AppGroup(val uid: Int, val apps: List<TemplateItem>) {
    val name: String get() = apps.joinToString(", ") { it.info.label }
    val sharedUserId: String get() = apps.first().packageInfo.sharedUserId ?: ""
}

/** An app's root profile in the daemon: whether it may use su, and the template su runs it with. */
data class AppProfile(val allowSu: Boolean, val template: String) {
    // The daemon's form, which is also the clipboard's.
    fun toJson(): String = JSONObject().put("allow_su", allowSu).put("template", template).toString()

    companion object {
        /** An app the daemon holds no profile for: no root, and no template picked. */
        @JvmField val NONE = AppProfile(false, "")

        /** The profile in the text, or null when the text is not one. */
        @JvmStatic
        fun parse(text: String?): AppProfile? = try {
            val json = JSONObject(text ?: "")
            AppProfile(json.getBoolean("allow_su"), json.getString("template"))
        } catch (e: JSONException) {
            null
        }
    }
}

/** A profile template of the daemon: the identity su gives the app. */
class ProfileTemplate(val id: String, val name: String, val uid: Int, val gid: Int, val groups: List<Int>, val context: String) {
    /** What the template makes of su, in the form `id` prints it. */
    val identity: String get() = "uid=$uid gid=$gid groups=${groups.joinToString(",")} context=$context"
}

/** The daemon's profiles and templates, through the root shell. Its commands run one at a time, in order. */
object ProfileStore {
    val queue = Dispatchers.IO.limitedParallelism(1)

    fun profiles(): Map<String, AppProfile> {
        val json = JSONObject(ShellRunner.daemon("profile list") ?: return emptyMap())
        return json.keys().asSequence().mapNotNull { key -> AppProfile.parse(json.getJSONObject(key).toString())?.let { key to it } }.toMap()
    }

    fun templates(): List<ProfileTemplate> {
        val json = JSONArray(ShellRunner.daemon("template list") ?: return emptyList())
        return (0 until json.length()).map { i ->
            val t = json.getJSONObject(i)
            val groups = t.getJSONArray("groups")
            ProfileTemplate(t.getString("id"), t.getString("name"), t.getInt("uid"), t.getInt("gid"),
                (0 until groups.length()).map { groups.getInt(it) }, t.getString("context"))
        }
    }

    fun write(packageName: String, profile: AppProfile): Boolean =
        ShellRunner.run(ShellRunner.DAEMON + " profile set " + packageName + " '" + profile.toJson().replace("'", "'\\''") + "'").code == 0
}

/** The app as the app page shows it; [disabled] as the device has it (PackageManager here may not know). */
fun appInfoOf(pm: PackageManager, info: PackageInfo, disabled: Boolean): AppInfo {
    val app = info.applicationInfo!!
    return AppInfo(
        info.packageName, app.loadLabel(pm).toString(), app.uid / 100000, app.flags and ApplicationInfo.FLAG_SYSTEM != 0,
        disabled, app.sourceDir, app.splitSourceDirs?.toList() ?: emptyList(), app.dataDir, app.deviceProtectedDataDir,
    )
}

/** What the app page reads through the root shell (IconLoader kind 1): the app as the device has it, its sizes, its icon. */
class ShellInfo(@JvmField val appInfo: AppInfo, @JvmField val cacheInfo: CacheInfo, @JvmField val icon: Bitmap)

class ShellInfoLoader(private val size: Int, private val context: Context, private val info: PackageInfo) :
    suspend (CoroutineScope) -> ShellInfo {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): ShellInfo {
        val disabled = "package:" + info.packageName in ShellRunner.run("pm list packages -d").output
        // The shell runs where the caller put it (IO); the package manager and the icon's drawing stay on the main thread.
        val (app, icon) = withContext(Dispatchers.Main) {
            appInfoOf(context.packageManager, info, disabled) to IconCache.loadIcon(context, info.applicationInfo!!, size)
        }
        val sizes = (PackageStorageCommands(app, null, 1) as suspend CoroutineScope.() -> Any?).invoke(scope) as CacheInfo
        return ShellInfo(app, sizes, icon)
    }
}

/** App icons drawn at a size, kept while the process lives. */
object IconCache {
    private val icons = LruCache<String, Bitmap>(200)

    @JvmStatic
    fun loadIcon(context: Context, app: ApplicationInfo, size: Int): Bitmap {
        val key = app.packageName + "@" + size
        return icons.get(key) ?: context.packageManager.getApplicationIcon(app).toBitmap(size, size).also { icons.put(key, it) }
    }
}
