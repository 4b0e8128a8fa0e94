/*
 * Loads the conflict screen's settings and status into the holder's state flow in a single pass.
 * It first sets isLoading, reads the conflict_detection preference, then runs four jobs one after
 * another on the IO dispatcher: a boot guard job giving a status and items, a bootloader status
 * job, an audit job giving a record and a set of ignored ids, and an ADB status job. Their untyped
 * results are cast, and the ignored ids filter the audit entries before they are counted. One
 * final update writes every value and clears isLoading.
 */
package unnamed

import kotlin.Pair
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Implements a suspend function type taking a CoroutineScope, so an instance can be passed where a
 * coroutine block is expected.
 */
class ConflictSettingsLoader(private val holder: ConflictSettingsViewModel) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val logState = holder.state
        val dataStore = holder.settings

        // Mark as loading
        logState.update { it.copy(isLoading = true) }

        // Load conflict detection setting
        val conflictDetection = dataStore.prefs().getBoolean("conflict_detection", true)

        // withContext returns an untyped value here, so the result must be cast to a Pair, and any
        // other return type throws ClassCastException; the detection flag read above is handed
        // into the job.
        val bootGuard = withContext(Dispatchers.IO, ShellAction(conflictDetection, 3)) as Pair<*, *>
        val config = bootGuard.first as BootGuardStatus?
        val items = bootGuard.second as List<*>?

        val entries = withContext(Dispatchers.IO, ShellTask(2, 12)) as BootloaderStatus?

        val auditResult = withContext(Dispatchers.IO, AuditAction(holder, 4)) as Pair<*, *>
        // Both record and ignored set come from one IO call, so the filter below sees a consistent
        // pair.
        val snapshot = auditResult.first as AuditRecord?
        val ignoredIds = auditResult.second as Set<Any?>

        // Keep only the reported entries whose id is not ignored
        val filtered = ArrayList<ConflictEntry>()
        // With no audit record or report, reported is empty and both counts end at zero.
        val reported = snapshot?.report?.entries ?: emptyList<ConflictEntry>()
        for (item in reported) {
            // Example: entries with ids a, b and c and ignored ids {b} leave a and c, so
            // conflictCount is 2 and criticalCount counts only those two.
            if (!ignoredIds.contains(item.id)) {
                filtered.add(item)
            }
        }

        val adbStatus = withContext(Dispatchers.IO, ShellTask(2, 11)) as AdbStatus?

        // Mark as done
        logState.update {
            // warnOnFlash and includeProps are read here with a default of true, and the wireless
            // ADB timeout defaults to 30 when the wireless_adb file has no timeoutMinutes.
            it.copy(
                bootGuardStatus = config,
                items = items,
                conflictDetection = conflictDetection,
                warnOnFlash = dataStore.prefs().getBoolean("conflict_warn_on_flash", true),
                includeProps = dataStore.prefs().getBoolean("conflict_include_props", true),
                isLoading = false,
                bootloaderStatus = entries,
                lastScan = snapshot?.scannedAt,
                criticalCount = filtered.count { entry -> entry.isCritical },
                conflictCount = filtered.size,
                adbStatus = adbStatus,
                wirelessAdbState = WirelessAdbHelper.readState(ContextHolder.get()),
                wirelessAdbTimeoutMinutes = ContextHolder.get()
                    .getSharedPreferences("wireless_adb", 0)
                    .getInt("timeoutMinutes", 30)
            )
        }
    }
}
