/*
 * Draws the Modules page: a lazy list of module cards and a floating install button, stacked in a
 * full-size Box. invoke provides the whole ModuleListContent through LocalModuleList, so each
 * RowContent reads its colours, shape, fill, line count and pending updates from it rather than
 * from parameters. Row taps and buttons call back into toggle and onButton, which forward to the
 * ModuleActions callbacks. The install button launches a zip picker whose result goes to
 * ActionDispatcher3.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import cam.su.kernel.R

/**
 * The Modules page's list inside the pull-to-refresh box (PullRefreshContent): one row a module, under the
 * indicator's padding (indicatorClipRect, made from the scaffold's padding, its layout direction and threshold).
 * pickedUris holds the zips picked for installing while their confirmation shows; the install button picks them.
 */
class ModuleListContent(
    @JvmField val items: List<*>, @JvmField val padding: PaddingValues, @JvmField val layoutDirection: LayoutDirection,
    @JvmField val threshold: Float, @JvmField val state: SettingsState, @JvmField val maxLines: Int,
    @JvmField val haptic: HapticFeedback, @JvmField val colors: ThemeColors, @JvmField val fill: FillStyle,
    @JvmField val actions: ModuleActions, @JvmField val shape: Shape, @JvmField val indicatorClipRect: PaddingValues,
    @JvmField val pickedUris: MutableState<*>,
) : (Any?, Any?) -> Any? {
    override fun invoke(c: Any?, flags: Any?): Any? {
        val composer = c as Composer
        val changed = flags as Int
        // shouldExecute decides from the low two bits of flags; when it declines, skipToGroupEnd
        // keeps what was composed before instead of rebuilding the list.
        if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            runComposable(composer) {
                Box(Modifier.fillMaxSize()) {
                    // Rows read this through LocalModuleList.current!!, so RowContent throws if it
                    // is composed outside this provider.
                    CompositionLocalProvider(LocalModuleList provides this@ModuleListContent) {
                        LazyColumn(
                            Modifier.fillMaxSize(), contentPadding = indicatorClipRect,
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            // Items that are not UpdateRequest are dropped. Keying by id keeps
                            // each row's state with its module when the list reorders, and Compose
                            // rejects two items with the same id.
                            items(items.filterIsInstance<UpdateRequest>(), key = { it.id }) { module ->
                                ModuleRow(module, { toggle(module) }, { label -> onButton(module, label) }, Composer.of(currentComposer), 0)
                            }
                        }
                    }
                    // Declared after the list inside the Box, so the button draws over the rows.
                    InstallButton(Modifier.align(Alignment.BottomEnd).padding(end = 16.dp, bottom = 96.dp))
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    private fun toggle(module: UpdateRequest) {
        // The feedback follows the state before the toggle, so an enabled module gets ToggleOff.
        haptic.performHapticFeedback(if (module.enabled) HapticFeedbackType.ToggleOff else HapticFeedbackType.ToggleOn)
        actions.onToggleModule.invoke(module)
    }

    /** A row button (its label): ask to install the offered update, open the WebUI, restore, uninstall or undo that. */
    private fun onButton(module: UpdateRequest, label: Int) {
        // label is the string resource id of the tapped button, doubling as the action code; any
        // label not listed here, module_uninstall included, asks for uninstall confirmation.
        when (label) {
            // Passes along this id's update entry; RowContent shows this button only when that
            // entry is non-null.
            R.string.module_update -> actions.onRequestUpdateConfirmation.invoke(module, state.updates[module.id])
            R.string.module_webui -> actions.onOpenWebUi.invoke(module)
            R.string.module_restore -> actions.onRestoreModule.invoke(module)
            R.string.module_undo_uninstall -> actions.onUndoUninstallModule.invoke(module)
            else -> actions.onRequestUninstallConfirmation.invoke(module)
        }
    }

    /**
     * Picks module zips: the picker's result goes through ActionDispatcher3 (kind 3), which flashes one zip at once
     * and keeps several in pickedUris while the confirm dialog lists their names; its confirm flashes them.
     */
    @Composable
    private fun InstallButton(modifier: Modifier) {
        val context = LocalContext.current
        @Suppress("UNCHECKED_CAST")
        val dialog = rememberConfirmDialog({ actions.onOpenFlash.invoke(pickedUris.value as List<Uri>) })
        // The prompt and module strings are read when each result arrives, using the context
        // captured in this composition.
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val prompt = context.getString(R.string.module_install_prompt_with_name)
            ActionDispatcher3(actions, prompt, dialog, context.getString(R.string.module), pickedUris, context).invoke(ActivityOutcome(it))
        }
        // EXTRA_ALLOW_MULTIPLE lets the picker return several zips in one result, which is the
        // case that goes through the confirm dialog.
        val zips = Intent(Intent.ACTION_GET_CONTENT).setType("application/zip").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        ExtendedFloatingActionButton({ picker.launch(zips) }, modifier) { Text(stringResource(R.string.module_install)) }
    }

    companion object {
        /**
         * A module (ConfigurableInvoker restarts it): a tap on its name runs onToggle; its buttons hand their label to
         * onButton. The look, the line count and the offered updates come from the list around it.
         */
        @JvmStatic
        fun ModuleRow(module: UpdateRequest, onToggle: () -> Unit, onButton: (Int) -> Unit, composer: Composer, changed: Int) {
            // The group key is fixed for this function, and the group brackets the row so it can
            // be recomposed on its own.
            val group = composer.startRestartGroup(-1520614013)
            runComposable(group) { RowContent(module, onToggle, onButton) }
            // When endRestartGroup returns a scope, ConfigurableInvoker becomes its block,
            // rerunning the row with these same arguments.
            group.endRestartGroup()?.block = ConfigurableInvoker(module, onToggle, onButton, changed, 0.toByte())
        }

        @Composable
        private fun RowContent(module: UpdateRequest, onToggle: () -> Unit, onButton: (Int) -> Unit) {
            // This only holds inside the provider set up in invoke.
            val list = LocalModuleList.current!!
            // contentColor gives a packed colour as a Long, and its bits are taken unchanged as
            // the Compose Color value.
            val content = Color(list.colors.contentColor().toULong())
            Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp).clip(list.shape).background(list.fill.brush).padding(16.dp)) {
                // The whole title row toggles, and a module marked for removal cannot be toggled
                // until the removal is undone.
                Row(
                    Modifier.toggleable(module.enabled, enabled = !module.remove, role = Role.Switch) { onToggle() },
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(module.name, style = MaterialTheme.typography.titleMedium, color = content)
                        Text(stringResource(R.string.module_version_author, module.version, module.author), style = MaterialTheme.typography.bodySmall)
                    }
                    // onCheckedChange is null, so the switch only mirrors module.enabled and taps
                    // land on the row's toggleable.
                    Switch(module.enabled, null, enabled = !module.remove)
                }
                Text(
                    module.description, Modifier.padding(top = 8.dp), maxLines = list.maxLines, overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.bodyMedium,
                )
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    val primary = Color(list.colors.getPrimary().toULong())
                    // Buttons appear in this order; only the last one always shows, switching
                    // between uninstall and undo by the remove flag.
                    if (list.state.updates[module.id] != null) RowButton(R.string.module_update, primary, onButton)
                    if (module.webroot) RowButton(R.string.module_webui, primary, onButton)
                    if (module.update) RowButton(R.string.module_restore, primary, onButton)
                    RowButton(if (module.remove) R.string.module_undo_uninstall else R.string.module_uninstall, primary, onButton)
                }
            }
        }

        @Composable
        private fun RowButton(label: Int, color: Color, onButton: (Int) -> Unit) {
            // Each button reports its own label, which onButton maps to an action.
            TextButton({ onButton(label) }) { Text(stringResource(label), color = color) }
        }
    }
}

/** The list whose rows are composing: their look, line count and offered updates. */
private val LocalModuleList = compositionLocalOf<ModuleListContent?> { null }
