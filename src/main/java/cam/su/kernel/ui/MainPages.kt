package cam.su.kernel.ui

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import unnamed.ComposableLambdas
import unnamed.Composer
import unnamed.Footer
import unnamed.Header
import unnamed.TitleInfo
import unnamed.TitledContentInvoker

/**
 * One main page in the app's page scaffold (TitledContentInvoker): its title, the droplet back button and
 * its items. A page whose features come later has no items yet and shows its title.
 */
@Composable
fun MainPage(page: Int) {
    val title = stringResource(MainTabs[page].title)
    val seed = MaterialTheme.colorScheme.primary
    val list = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val back = LocalOnBackPressedDispatcherOwner.current
    val scaffold = remember(title, seed, list, scope, back) {
        TitledContentInvoker(
            TitleInfo(title), seed.value.toLong(), null,
            // The droplet button in the title bar goes back, as the system back does.
            Header { back?.onBackPressedDispatcher?.onBackPressed() },
            Footer(null), { Unit }, emptyList<Any>(), list, scope, false,
        )
    }
    // The scaffold is a first-commit composable lambda; it runs in this composition through its real lambda.
    val content = ComposableLambdas.remember(-1587296203, scaffold, Composer.of(currentComposer))
    @Suppress("UNCHECKED_CAST")
    (content.real as @Composable () -> Unit)()
}
