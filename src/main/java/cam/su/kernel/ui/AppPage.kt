/*
 * Builds the app page and the full-profile page as Destinations on a NavigationController, both
 * opening with PageBar's back arrow. AppDestination reads a ShellInfo through IconLoader in a
 * produceState keyed on generation. The actions section raises generation after an action, which
 * starts a new read. The page and the actions share small MutableState holders: onBackup carries
 * the document picker's launcher, and uninstall is set true to ask for removal. All actions share
 * one ChainedContinuation dialog, and whichever action opens it sets its callbacks first.
 */
package cam.su.kernel.ui

import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cam.su.kernel.R
import kotlinx.coroutines.launch
import unnamed.AppBackup
import unnamed.AppCacheSection
import unnamed.AppInfo
import unnamed.AppUninstall
import unnamed.ChainedContinuation
import unnamed.Composer
import unnamed.Destination
import unnamed.IconLoader
import unnamed.NavigationController
import unnamed.OverlayDefaults
import unnamed.ProfileScreenKt
import unnamed.ProfileSettingsUi
import unnamed.ShellInfo
import unnamed.TemplateItem
import unnamed.TemplatePortraits
import unnamed.realComposable

/**
 * The app page, opened from the superuser list: the app's profile panel and its actions (backup, cache, data,
 * freeze, uninstall). What the actions change is read back through the root shell (IconLoader kind 1), since
 * PackageManager need not see it. onChanged is told when the page closes after a profile change, or after an uninstall.
 */
class AppDestination(private val app: TemplateItem, private val onChanged: () -> Unit) : Destination {
    @Composable
    override fun Content(navigator: NavigationController) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        // The icon size in pixels at the current density, e.g. 48dp at density 2.75 gives 132 px.
        // The same 48dp sizes the Image and its placeholder Box.
        val size = with(LocalDensity.current) { 48.dp.roundToPx() }
        // Raising this restarts produceState's producer, so the shell data is read again after an
        // action.
        var generation by remember { mutableIntStateOf(0) }
        // Starts null, so until the shell answers the page shows app.info and an empty 48dp box.
        val shell by produceState<ShellInfo?>(null, generation) { IconLoader(size, context, app.packageInfo).invoke(this) }
        val info = shell?.appInfo ?: app.info
        val dialog = rememberActionDialog()
        // Read here because the launcher's callback runs outside composition, where stringResource
        // cannot be called.
        val failed = stringResource(R.string.app_backup_failed)
        // A null uri means the user cancelled the document picker, so nothing is saved.
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("application/json")) { uri ->
            if (uri != null) scope.launch { AppBackup.save(context, info, uri, failed) }
        }
        val onBackup = remember { mutableStateOf<Any?>(null) }
        // The holder is remembered, but its value is set on every composition, so the actions
        // always reach this composition's launcher.
        onBackup.value = picker
        // The actions set this to true to ask for an uninstall; UninstallDialog puts it back to
        // false.
        val uninstall = remember { mutableStateOf<Any?>(false) }
        UninstallDialog(uninstall, dialog, info, navigator)
        Column(Modifier.fillMaxSize().statusBarsPadding().verticalScroll(rememberScrollState()).padding(bottom = 24.dp)) {
            PageBar(info.label, navigator)
            Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The empty box keeps the row's height and the package name's position while the
                // icon loads.
                shell?.let { Image(it.icon.asImageBitmap(), null, Modifier.size(48.dp)) } ?: Box(Modifier.size(48.dp))
                Text(info.packageName, Modifier.padding(start = 16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            // The full profile is pushed on the same navigator, so back returns here.
            ProfileScreenKt.ProfileScreen(app, { navigator.navigate(FullProfileDestination(app)) }, onChanged, Composer.of(currentComposer), 0)
            // shell?.cacheInfo is null until the first read finishes; { generation++ } is the
            // refresh the section calls after it changes something.
            val actions = AppCacheSection(
                scope, navigator, context, info, shell?.cacheInfo, { generation++ }, info.disabled, dialog, info.packageName, onBackup, uninstall,
            )
            // The section's content runs as ColumnScope content of its own inner Column.
            Column { realComposable<@Composable ColumnScope.() -> Unit>(actions)() }
        }
    }

    /** The uninstall row's dialog: asks (uninstall asked for it), then removes the app or, a system app, its updates. */
    @Composable
    private fun UninstallDialog(asked: MutableState<Any?>, dialog: ChainedContinuation, info: AppInfo, navigator: NavigationController) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val title = stringResource(R.string.app_uninstall)
        val message = stringResource(if (info.system) R.string.app_uninstall_system_summary else R.string.app_uninstall_summary)
        val done = stringResource(R.string.app_done)
        // The effect restarts whenever asked.value changes. Setting it back to false at once makes
        // the next true a change again, so each request opens the dialog once. The restart caused
        // by false returns early.
        LaunchedEffect(asked.value) {
            if (asked.value != true) return@LaunchedEffect
            asked.value = false
            // Callbacks are set before show, so confirming runs this uninstall and not the last
            // action that used the shared dialog.
            dialog.onConfirm = {
                scope.launch {
                    // Nothing is shown or refreshed when the run reports failure.
                    if (AppUninstall.run(info)) {
                        Toast.makeText(context, done, Toast.LENGTH_SHORT).show()
                        onChanged()
                        // The app is gone: its page closes. A system app stays, without its updates.
                        if (!info.system) navigator.popBackStack()
                    }
                }
            }
            // Dismissing needs no cleanup, since asked is already false.
            dialog.onDismiss = {}
            dialog.show(title, message)
        }
    }
}

/** The full app profile: the panel with what the picked template gives. */
class FullProfileDestination(private val app: TemplateItem) : Destination {
    @Composable
    override fun Content(navigator: NavigationController) {
        val composer = Composer.of(currentComposer)
        // The editor carries the panel's state, options, selection and change callback, all passed
        // straight to ProfileSettingsUi.
        val editor = TemplatePortraits.remember(app, {}, composer, 0, 0)
        Column(Modifier.fillMaxSize().statusBarsPadding().verticalScroll(rememberScrollState())) {
            PageBar(stringResource(R.string.app_profile_open_full), navigator)
            ProfileSettingsUi.show(editor.state.value, app.info.label, true, editor.options, editor.selection, editor.onChange, Composer.of(currentComposer), 0)
        }
    }
}

@Composable
private fun PageBar(title: String, navigator: NavigationController) {
    Row(Modifier.fillMaxWidth().padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton({ navigator.popBackStack() }) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, null) }
        Text(title, style = MaterialTheme.typography.titleLarge)
    }
}

/**
 * A confirm dialog whose callbacks the action that opens it sets (the clear-data and uninstall rows), shown by the
 * overlay host as rememberConfirmDialog's is.
 */
@Composable
private fun rememberActionDialog(): ChainedContinuation {
    // Remembered so that the callbacks the actions set stay on the same instance across
    // recompositions.
    val dialog = remember { ChainedContinuation({}, {}) }
    // Drawn on every composition; dialog.visible decides whether the overlay shows.
    OverlayDefaults.host.renderOverlay(dialog.visible, null, null, true, true, false, dialog.content, Composer.of(currentComposer), 0)
    return dialog
}
