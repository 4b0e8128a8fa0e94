package unnamed

import android.content.Context
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

// The conflict, boot-guard and ADB screen: what the root daemon reports, the load steps over the root shell
// (ConflictSettingsLoader runs them) and the screen's view model.

/** The daemon's boot guard: whether it runs, the failed boots it counted and after how many it disables modules. */
data class BootGuardStatus(val enabled: Boolean, val failedBoots: Int, val threshold: Int)

/** A file or property that two modules both change, as the boot guard's conflict detection found it. */
data class BootGuardItem(val module: String, val detail: String)

data class BootloaderStatus(val unlocked: Boolean, val verifiedBoot: String)

data class AdbStatus(val enabled: Boolean, val port: Int)

data class ConflictEntry(val id: String, val isCritical: Boolean)

class AuditReport(val entries: List<ConflictEntry>)

/** The daemon's last conflict audit: when it ran (epoch milliseconds) and what it reported. */
class AuditRecord(val scannedAt: Long, val report: AuditReport)

data class ConflictScreenState(
    val isLoading: Boolean = false,
    val bootGuardStatus: BootGuardStatus? = null,
    val items: List<*>? = null,
    val conflictDetection: Boolean = true,
    val warnOnFlash: Boolean = true,
    val includeProps: Boolean = true,
    val bootloaderStatus: BootloaderStatus? = null,
    val lastScan: Long? = null,
    val criticalCount: Int = 0,
    val conflictCount: Int = 0,
    val adbStatus: AdbStatus? = null,
    val wirelessAdbState: Boolean = false,
    val wirelessAdbTimeoutMinutes: Int = 30,
)

/** The screen's view model: it loads on creation and on refresh (ConflictSettingsLoader). */
class ConflictSettingsViewModel : ViewModel() {
    @JvmField val state = MutableStateFlow(ConflictScreenState())
    @JvmField val settings = PrefsProvider()

    init {
        refresh()
    }

    fun refresh() {
        viewModelScope.launch { ConflictSettingsLoader(this@ConflictSettingsViewModel).invoke(this) }
    }

    /** One of the screen's switches (conflict_detection, conflict_warn_on_flash, conflict_include_props); it loads again. */
    fun setSwitch(key: String, on: Boolean) {
        PreferenceStore.setBoolean(settings, key, on)
        refresh()
    }

    fun setTimeout(minutes: Int) {
        ContextHolder.get().getSharedPreferences("wireless_adb", 0).edit().putInt("timeoutMinutes", minutes).apply()
        state.update { it.copy(wirelessAdbTimeoutMinutes = minutes) }
    }
}

/** Kind 3: the boot guard's status and, with conflict detection on, its items (none with it off). */
class ShellAction(private val conflictDetection: Boolean, @JvmField val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val status = ShellRunner.daemon("boot-guard info")?.let { JSONObject(it) }
            ?.let { BootGuardStatus(it.getBoolean("enabled"), it.getInt("failed_boots"), it.getInt("threshold")) }
        val items = if (!conflictDetection) null else ShellRunner.daemon("boot-guard items")?.let { JSONArray(it) }?.let { list ->
            List(list.length()) { list.getJSONObject(it).let { item -> BootGuardItem(item.getString("module"), item.getString("detail")) } }
        }
        return kotlin.Pair(status, items)
    }
}

/** Kinds 11 (the ADB status) and 12 (the bootloader's); arity is the compiled block's. */
class ShellTask(arity: Int, @JvmField val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        11 -> ShellRunner.daemon("adb status")?.let { JSONObject(it) }?.let { AdbStatus(it.getBoolean("enabled"), it.getInt("port")) }
        else -> ShellRunner.daemon("bootloader status")?.let { JSONObject(it) }?.let { BootloaderStatus(it.getBoolean("unlocked"), it.getString("verified_boot")) }
    }
}

/** Kind 4: the daemon's last audit and the conflict ids the user ignores (prefs `settings`, conflict_ignored_ids). */
class AuditAction(private val holder: ConflictSettingsViewModel, @JvmField val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val record = ShellRunner.daemon("conflict audit")?.takeIf { it != "null" }?.let { JSONObject(it) }?.let { audit ->
            val entries = audit.getJSONArray("entries")
            AuditRecord(audit.getLong("scanned_at"), AuditReport(List(entries.length()) {
                entries.getJSONObject(it).let { e -> ConflictEntry(e.getString("id"), e.getBoolean("critical")) }
            }))
        }
        return kotlin.Pair(record, holder.settings.prefs().getStringSet("conflict_ignored_ids", emptySet())!!.toSet())
    }
}

object WirelessAdbHelper {
    /** Whether wireless debugging is on (the system's adb_wifi_enabled setting). */
    @JvmStatic
    fun readState(context: Context): Boolean = Settings.Global.getInt(context.contentResolver, "adb_wifi_enabled", 0) == 1
}
