package cam.su.kernel.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.AppearanceSettings
import unnamed.ComposableLambdas
import unnamed.Composer
import unnamed.Footer
import unnamed.Header
import unnamed.KernelStatusViewModel
import unnamed.SuperuserViewModel
import unnamed.TitleInfo
import unnamed.TitledContentInvoker
import unnamed.runComposable

/**
 * One main page in the app's page scaffold: its title, the droplet back button and its items. The Home page's item
 * is the kernel status, the Superuser page's the app list; a page whose features come later has no items yet and
 * shows its title.
 */
@Composable
fun MainPage(page: Int, status: KernelStatusViewModel, superuser: SuperuserViewModel, look: AppearanceSettings) {
    if (page == 2) return ModulesPage(look.moduleDescriptionMaxLines)
    if (page == 3) return LogPage()
    val back = LocalOnBackPressedDispatcherOwner.current
    val items = when (page) {
        0 -> remember(status) { listOf(TreeItem { HomeStatus(status) }) }
        1 -> superuserItems(superuser)
        4 -> settingsPageItems()
        else -> emptyList()
    }
    // The droplet button in the title bar goes back, as the system back does.
    val onBack = remember(back) { { back?.onBackPressedDispatcher?.onBackPressed() } }
    ScreenScaffold(stringResource(MainTabs[page].title), onBack, items)
}

/** A page or screen in the app's page scaffold (TitledContentInvoker): its title, the droplet back button (onBack) and its items. */
@Composable
fun ScreenScaffold(title: String, onBack: () -> Any?, items: List<Any>) {
    val seed = MaterialTheme.colorScheme.primary
    val list = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val scaffold = remember(title, seed, list, scope, onBack, items) {
        TitledContentInvoker(TitleInfo(title), seed.value.toLong(), null, Header(onBack), Footer(null), { Unit }, items, list, scope, false)
    }
    // The scaffold is a first-commit composable lambda; it runs in this composition through its real lambda.
    val content = ComposableLambdas.remember(-1587296203, scaffold, Composer.of(currentComposer))
    @Suppress("UNCHECKED_CAST")
    (content.real as @Composable () -> Unit)()
}

/** A composable as one of the scaffold's items (a tree block). */
class TreeItem(private val content: @Composable () -> Unit) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        runComposable(composer as Composer, content)
        return Unit
    }
}

/**
 * The Home arena, then what the status refresh found (the daemon's boot-guard warning) and the changelog entries new
 * since the last run.
 */
@Composable
private fun HomeStatus(model: KernelStatusViewModel) {
    val status by model.status.collectAsState()
    Column(Modifier.padding(horizontal = 16.dp)) {
        HomeArena()
        status.bootGuardWarning?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        for (entry in status.newVersions) {
            Text(entry.version, style = MaterialTheme.typography.titleMedium)
            Text(entry.text, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
