/*
 * Shows the root daemon's conflict, boot-guard, bootloader and ADB report and edits its settings.
 * ConflictScreen takes a ConflictSettingsViewModel from the activity's ViewModelStore and gives
 * ScreenScaffold a single item that draws ConflictSettings. ConflictSettings collects the model's
 * state and lays it out in four cards. The switches and the timeout field write back through
 * setSwitch and setTimeout, and the state that comes back recomposes the cards. A null part of the
 * report is drawn as unknown, locked or with no summary, rather than failing.
 */
package cam.su.kernel.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import cam.su.kernel.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.BootGuardItem
import unnamed.ConflictScreenState
import unnamed.ConflictSettingsViewModel
import unnamed.Destination
import unnamed.NavigationController
import unnamed.SectionCard
import unnamed.SettingsRow
import unnamed.SwitchRow

/** How the screen shows the last scan. */
fun scanTime(millis: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(Date(millis))

/**
 * The conflict, boot-guard and ADB screen (the Settings page's entry): what the root daemon reports, loaded by
 * ConflictSettingsLoader, and the three conflict switches and the wireless debugging timeout.
 */
object ConflictScreen : Destination {
    @Composable
    override fun Content(navigator: NavigationController) {
        // The context must be a ViewModelStoreOwner, or the cast throws. Because the model is
        // scoped to that owner, the same instance returns when the screen is reopened.
        val owner = LocalContext.current as ViewModelStoreOwner
        val model = remember(owner) { ViewModelProvider(owner)[ConflictSettingsViewModel::class.java] }
        // Remembered per model, so ScreenScaffold gets the same list across recompositions.
        val items = remember(model) { listOf(TreeItem { ConflictSettings(model) }) }
        ScreenScaffold(stringResource(R.string.conflicts_title), navigator::popBackStack, items)
    }
}

/**
 * A read-only row: a title, an optional summary and an optional trailing value.
 */
@Composable
private fun Info(title: String, summary: String?, value: String? = null) =
    SettingsRow(title, Modifier, null, summary, null, null, null, null, value, null, false, true)

/**
 * Null gives "unknown", so a missing report is not shown as off.
 */
@Composable
private fun onOff(on: Boolean?) = stringResource(if (on == null) R.string.state_unknown else if (on) R.string.state_on else R.string.state_off)

@Composable
private fun ConflictSettings(model: ConflictSettingsViewModel) {
    val s: ConflictScreenState by model.state.collectAsState()
    val card = Modifier.fillMaxWidth().padding(top = 12.dp)
    val shape = RoundedCornerShape(20.dp)
    // While loading, only the loading text is drawn; the early return skips every card.
    if (s.isLoading) {
        Text(stringResource(R.string.conflicts_loading), Modifier.padding(16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
        return
    }
    SectionCard(card, stringResource(R.string.boot_guard_title), shape, null, false, null) {
        val guard = s.bootGuardStatus
        // The summary fills failedBoots and threshold into the string, e.g. 2 and 3. It is null,
        // and the row has no summary, when the daemon gave no guard status.
        Info(stringResource(R.string.boot_guard_title), guard?.let { stringResource(R.string.boot_guard_boots, it.failedBoots, it.threshold) }, onOff(guard?.enabled))
        // A null list draws no rows. Each entry is read as a BootGuardItem and shows its module
        // and detail.
        for (item in s.items.orEmpty()) {
            (item as BootGuardItem).let { Info(it.module, it.detail) }
        }
        // Each switch sends its own key to setSwitch; the shown value comes from the next state,
        // not from the click.
        SwitchRow(stringResource(R.string.conflict_detection), s.conflictDetection, { model.setSwitch("conflict_detection", it) })
        SwitchRow(stringResource(R.string.conflict_warn_on_flash), s.warnOnFlash, { model.setSwitch("conflict_warn_on_flash", it) })
        SwitchRow(stringResource(R.string.conflict_include_props), s.includeProps, { model.setSwitch("conflict_include_props", it) })
    }
    SectionCard(card, stringResource(R.string.conflicts_audit), shape, null, false, null) {
        // With no lastScan, the summary is the "never" string instead of a formatted time.
        Info(
            stringResource(R.string.conflicts_counts, s.conflictCount, s.criticalCount),
            s.lastScan?.let { stringResource(R.string.conflicts_last_scan, scanTime(it)) } ?: stringResource(R.string.conflicts_never),
        )
    }
    SectionCard(card, stringResource(R.string.bootloader_title), shape, null, false, null) {
        val bootloader = s.bootloaderStatus
        // A missing bootloader status shows the locked title with no verified-boot summary.
        Info(
            stringResource(if (bootloader?.unlocked == true) R.string.bootloader_unlocked else R.string.bootloader_locked),
            bootloader?.let { stringResource(R.string.bootloader_verified_boot, it.verifiedBoot) },
        )
    }
    SectionCard(card, stringResource(R.string.adb_title), shape, null, false, null) {
        // Without an ADB status the row has no port summary and shows "unknown".
        Info(stringResource(R.string.adb_usb), s.adbStatus?.let { stringResource(R.string.adb_port, it.port) }, onOff(s.adbStatus?.enabled))
        Info(stringResource(R.string.adb_wireless), null, onOff(s.wirelessAdbState))
        // Keyed on the model's value, so the field resets when the stored timeout changes, while
        // typing keeps the local text.
        val text = remember(s.wirelessAdbTimeoutMinutes) { mutableStateOf(s.wirelessAdbTimeoutMinutes.toString()) }
        OutlinedTextField(
            text.value,
            { value ->
                text.value = value.filter { it.isDigit() }.take(4)
                // Only digits are kept, up to four, e.g. "12a34" becomes "1234", so 9999 is the
                // highest timeout. An empty field gives null from toIntOrNull and sends nothing.
                text.value.toIntOrNull()?.let { model.setTimeout(it) }
            },
            Modifier.fillMaxWidth().padding(16.dp),
            label = { Text(stringResource(R.string.adb_wireless_timeout)) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
        )
    }
}
