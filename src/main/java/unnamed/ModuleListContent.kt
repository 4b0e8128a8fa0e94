package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import cam.su.kernel.R

/**
 * The Modules page's list inside the pull-to-refresh box (PullRefreshContent): one row a module, under the
 * indicator's padding (indicatorClipRect, made from the scaffold's padding, its layout direction and threshold).
 * pickedUris holds the zips picked for installing while their confirmation shows.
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
        if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            runComposable(composer) {
                LazyColumn(
                    Modifier.fillMaxSize(), contentPadding = indicatorClipRect,
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    items(items.filterIsInstance<UpdateRequest>(), key = { it.id }) { ModuleRow(it) }
                }
            }
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * A module: a tap on its name turns it on or off; its buttons ask to install an offered update, open its WebUI,
     * restore it, uninstall it or undo that.
     */
    @Composable
    private fun ModuleRow(module: UpdateRequest) {
        val content = Color(colors.contentColor().toULong())
        Column(Modifier.fillMaxWidth().padding(horizontal = 12.dp).clip(shape).background(fill.brush).padding(16.dp)) {
            Row(
                Modifier.toggleable(module.enabled, enabled = !module.remove, role = Role.Switch) {
                    haptic.performHapticFeedback(if (module.enabled) HapticFeedbackType.ToggleOff else HapticFeedbackType.ToggleOn)
                    actions.onToggleModule.invoke(module)
                },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    Text(module.name, style = MaterialTheme.typography.titleMedium, color = content)
                    Text(stringResource(R.string.module_version_author, module.version, module.author), style = MaterialTheme.typography.bodySmall)
                }
                Switch(module.enabled, null, enabled = !module.remove)
            }
            Text(
                module.description, Modifier.padding(top = 8.dp), maxLines = maxLines, overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodyMedium,
            )
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                val update = state.updates[module.id]
                if (update != null) RowButton(R.string.module_update) { actions.onRequestUpdateConfirmation.invoke(module, update) }
                if (module.webroot) RowButton(R.string.module_webui) { actions.onOpenWebUi.invoke(module) }
                if (module.update) RowButton(R.string.module_restore) { actions.onRestoreModule.invoke(module) }
                if (module.remove) {
                    RowButton(R.string.module_undo_uninstall) { actions.onUndoUninstallModule.invoke(module) }
                } else {
                    RowButton(R.string.module_uninstall) { actions.onRequestUninstallConfirmation.invoke(module) }
                }
            }
        }
    }

    @Composable
    private fun RowButton(label: Int, onClick: () -> Unit) {
        TextButton(onClick) { Text(stringResource(label), color = Color(colors.getPrimary().toULong())) }
    }
}
