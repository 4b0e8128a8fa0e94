package cam.su.kernel.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import cam.su.kernel.R
import unnamed.ComposableLambdas
import unnamed.Composer
import unnamed.SulogViewModel
import unnamed.SwitchedSuspendLambda
import unnamed.TitledCard
import unnamed.runComposable

/**
 * The Log page (page 3): the root daemon's SU log in the page scaffold, a pull down reads it again. Its list is the
 * tree's SwitchedSuspendLambda kind 5 over the view model's state and the switch row's state (only denied requests).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LogPage() {
    val activity = LocalActivity.current as ComponentActivity
    val vm = remember(activity) { ViewModelProvider(activity)[SulogViewModel::class.java] }
    val state by vm.state.collectAsState()
    val deniedOnly = remember { mutableStateOf<Any?>(false) }
    // Its last item is the room for the floating bottom bar (96 dp), so the scaffold keeps none.
    @Suppress("UNCHECKED_CAST")
    val items = SwitchedSuspendLambda(state, deniedOnly, 96f, 5.toByte()) as LazyListScope.() -> Unit
    val content = { _: Any?, composer: Any?, _: Any? ->
        runComposable(composer as Composer) {
            PullToRefreshBox(state.refreshing, vm::refresh) { LazyColumn(Modifier.fillMaxSize(), content = items) }
        }
    }
    val composer = Composer.of(currentComposer)
    // Scaffold defaults (mask) as on the Modules page.
    TitledCard.render(
        stringResource(R.string.log), null, MaterialTheme.colorScheme.primary.value.toLong(), 0L, null, 0L, null, 0L, null, null,
        null, false, 0f, 0f, 0f, ComposableLambdas.remember(1392412810, content, composer), composer, 0, 0, 0x38fa,
    )
}
