/*
 * Builds the Modules page from ThemeViewModel, which is taken from the activity's
 * ViewModelProvider. It collects the view model's UI state and confirm request and hands them to
 * PullRefreshContent inside the page scaffold, together with a ModuleActions bundle. Each lambda
 * in moduleActions either updates vm.uiState or vm.confirmRequest, calls vm.act, starts a download
 * or navigates. Those state changes return through collectAsState and open the update or uninstall
 * confirm dialogs. Every event the view model sends becomes a snackbar through RebootCoroutine,
 * and one shared dismiss callback clears both pending confirmations.
 */
package cam.su.kernel.ui

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import cam.su.kernel.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import cam.su.kernel.ui.util.DownloadService
import unnamed.ComposableLambdas
import unnamed.ExecuteActionScreenDestination
import unnamed.FlashModules
import unnamed.FlashScreenDestination
import unnamed.FloatPair
import unnamed.ModuleRepoScreen
import unnamed.NavigationController
import unnamed.UpdateInfo
import unnamed.rememberConfirmDialog
import unnamed.zipName
import unnamed.Composer
import unnamed.FillStyle
import unnamed.ModuleActions
import unnamed.PullRefreshContent
import unnamed.RebootCoroutine
import unnamed.TaggedFunction
import unnamed.SettingsState
import unnamed.ThemeColors
import unnamed.ThemeViewModel
import unnamed.TitledCard
import unnamed.UpdateRequest

/**
 * The Modules page (page 2): the modules the root daemon lists in the pull-to-refresh box (PullRefreshContent) of
 * the page scaffold, and the messages of the module actions as snackbars that offer the reboot (RebootCoroutine).
 * maxLines: the descriptions' lines (the settings' module_description_max_lines).
 */
@Composable
fun ModulesPage(maxLines: Int) {
    // The provider is keyed to the activity, so every recomposition and every page asking the same
    // activity gets the same ThemeViewModel instance.
    val activity = LocalActivity.current as ComponentActivity
    val vm = remember(activity) { ViewModelProvider(activity)[ThemeViewModel::class.java] }
    val state by vm.uiState.collectAsState()
    val snackbar = remember { SnackbarHostState() }
    // The loop lasts as long as the page stays composed. Each event gets its own child coroutine,
    // so a snackbar waiting to be dismissed does not hold back the next event.
    LaunchedEffect(vm) {
        for (event in vm.events) launch { RebootCoroutine(snackbar, event, activity, false).execute() }
    }
    val navigator = NavigationController.LOCAL.current
    // Remembered per view model and navigator pair, so PullRefreshContent gets the same 19 lambdas
    // on every recomposition.
    val actions = remember(vm, navigator) { moduleActions(vm, activity, navigator) }
    // An update to confirm (TaggedFunction tag 5 puts it there): confirm downloads its zip, dismiss only clears it.
    val confirm by vm.confirmRequest.collectAsState()
    // The confirm lambda reads confirm when it runs, so confirmRequest must still hold a FloatPair
    // then. Its argument, the pair's first, is ignored by onConfirmUpdate, which reads the pair
    // from the view model itself.
    val dialog = rememberConfirmDialog({ actions.onConfirmUpdate.invoke((confirm as FloatPair).first) }, { actions.onDismissConfirmRequest.invoke() })
    // Null while no update waits. Otherwise first is the module's UpdateRequest and second its
    // UpdateInfo, and the message below takes the name from one and the version from the other.
    val request = confirm as FloatPair?
    if (request != null) {
        val title = stringResource(R.string.module_update)
        val message = stringResource(R.string.module_update_confirm, (request.first as UpdateRequest).name, (request.second as UpdateInfo).version)
        // Keyed on the pair, so the dialog opens once for each new request rather than on every
        // recomposition.
        LaunchedEffect(request) { dialog.show(title, message) }
    }
    // An uninstall to confirm (onRequestUninstallConfirmation): confirm uninstalls, dismiss only clears it.
    val uninstall = state.uninstallRequest
    // The module to uninstall is captured at this composition. Dismiss clears the uninstall
    // request and the update request alike.
    val uninstallDialog = rememberConfirmDialog({ uninstall?.let { actions.onUninstallModule.invoke(it) } }, { actions.onDismissConfirmRequest.invoke() })
    if (uninstall != null) {
        val title = stringResource(R.string.module_uninstall)
        val message = stringResource(R.string.module_uninstall_confirm, uninstall.name)
        // Keyed on the module, so the same pending uninstall does not reopen the dialog when the
        // page recomposes.
        LaunchedEffect(uninstall) { uninstallDialog.show(title, message) }
    }
    val colors = MaterialTheme.colorScheme
    // Remembered here so the picked URIs outlive each recomposition that rebuilds the content.
    val pickedUris = remember { mutableStateOf(emptyList<Uri>()) }
    // Rebuilt on every recomposition from the collected state, so the list always shows the latest
    // modules, refresh flag and updates. maxLines passes straight through.
    val content = PullRefreshContent(
        SettingsState(state.magiskConflict, state.refreshing, state.updates), 0f, actions, LocalHapticFeedback.current, state.modules,
        maxLines, ThemeColors(colors.primary.value.toLong(), colors.onSurface.value.toLong()),
        FillStyle(SolidColor(colors.surfaceContainer)), RoundedCornerShape(16.dp), pickedUris,
    )
    // One Composer wrapper is shared by both lambdas that render remembers.
    val composer = Composer.of(currentComposer)
    Box(Modifier.fillMaxSize()) {
        // Scaffold defaults (mask): modifier, title colour, subtitle, container colours, title style, pinned,
        // heights; the list keeps its own room for the bottom bar (PullRefreshContent's bottom padding).
        TitledCard.render(
            stringResource(R.string.module), null, colors.primary.value.toLong(), 0L, null, 0L, null, 0L,
            // The title bar's droplet opens the module repository (tag 1: ModuleActions.onOpenRepo).
            ComposableLambdas.remember(-1735409012, TaggedFunction(actions, 1.toByte()), composer), null, null,
            false, 0f, 0f, 0f, ComposableLambdas.remember(-1153025491, content, composer), composer, 0, 0, 0x38fa,
        )
        // Placed after the scaffold in the same Box, so snackbars draw over it. The 96 dp bottom
        // padding keeps them above the floating bottom bar.
        SnackbarHost(snackbar, Modifier.align(Alignment.BottomCenter).padding(bottom = 96.dp))
    }
}

/** The page's 19 callbacks. Search and sort have no control on the page yet; their callbacks only keep the state. */
private fun moduleActions(vm: ThemeViewModel, activity: ComponentActivity, navigator: NavigationController) = ModuleActions(
    { vm.reload(false, true) },
    { active: Any? -> vm.uiState.update { it.copy(searchActive = active as Boolean) } },
    { text: Any? -> vm.uiState.update { it.copy(searchText = text as String) } },
    { vm.uiState.update { it.copy(searchText = "") } },
    TaggedFunction(vm, 5.toByte()),
    { module: Any? -> vm.uiState.update { it.copy(uninstallRequest = module as UpdateRequest) } },
    {
        // Clears both pending confirmations, so this one callback serves the update dialog and the
        // uninstall dialog.
        vm.confirmRequest.value = null
        vm.uiState.update { it.copy(uninstallRequest = null) }
    },
    { _: Any? ->
        val update = (vm.confirmRequest.value as FloatPair).second as UpdateInfo
        // The update comes from the pair still held in confirmRequest, so the download must start
        // before the next line clears it.
        DownloadService.start(activity, update.zipUrl, zipName(update.zipUrl, "module"))
        // With the request gone, request is null on the next recomposition and the update dialog's
        // block stops composing.
        vm.confirmRequest.value = null
    },
    { navigator.navigate(ModuleRepoScreen(vm.repo)) },
    { vm.uiState.update { it.copy(sortActionFirst = !it.sortActionFirst) } },
    { vm.uiState.update { it.copy(sortEnabledFirst = !it.sortEnabledFirst) } },
    { module: Any? ->
        val uri = Uri.parse("cam://webui?id=" + (module as UpdateRequest).id)
        // The explicit class name sends the view intent to the app's own WebUIActivity, with the
        // module id in the URI's query.
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri).setClassName(activity, "cam.su.kernel.ui.webui.WebUIActivity"))
    },
    { module: Any? -> vm.act(1, module as UpdateRequest) },
    { module: Any? -> if ((module as UpdateRequest).enabled) vm.act(1, module) },
    { module: Any? ->
        vm.uiState.update { it.copy(uninstallRequest = null) }
        // The uninstall request is cleared before vm.act(3) runs, so the confirm state is already
        // empty when the action starts.
        vm.act(3, module as UpdateRequest)
    },
    { module: Any? -> vm.act(2, module as UpdateRequest) },
    { module: Any? -> vm.act(0, module as UpdateRequest) },
    { uris: Any? ->
        @Suppress("UNCHECKED_CAST")
        navigator.navigate(FlashScreenDestination(FlashModules(uris as List<Uri>)))
    },
    { module: Any? -> navigator.navigate(ExecuteActionScreenDestination((module as UpdateRequest).id, false)) },
)
