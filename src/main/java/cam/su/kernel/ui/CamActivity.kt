package cam.su.kernel.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Extension
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.ListAlt
import androidx.compose.material.icons.rounded.Security
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import cam.su.kernel.R
import kotlinx.coroutines.launch

/** The launcher: the main screen with its pager of five pages and the floating bottom bar. */
class CamActivity : ComponentActivity() {
    private val main: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MaterialTheme { MainScreen(main) } }
    }
}

/** Keeps the selected page in the saved state, under the key the settings write it to. */
class MainViewModel(private val handle: SavedStateHandle) : ViewModel() {
    val page = handle.getStateFlow(PAGE_KEY, 0)

    fun select(page: Int) {
        handle[PAGE_KEY] = page.coerceIn(0, MainTabs.lastIndex)
    }

    companion object {
        const val PAGE_KEY = "selected_main_page"
    }
}

class MainTab(val title: Int, val icon: ImageVector)

val MainTabs = listOf(
    MainTab(R.string.home, Icons.Rounded.Home),
    MainTab(R.string.superuser, Icons.Rounded.Security),
    MainTab(R.string.module, Icons.Rounded.Extension),
    MainTab(R.string.log, Icons.Rounded.ListAlt),
    MainTab(R.string.settings, Icons.Rounded.Settings),
)

@Composable
fun MainScreen(main: MainViewModel) {
    val selected by main.page.collectAsState()
    val pager = rememberPagerState(initialPage = selected) { MainTabs.size }
    val scope = rememberCoroutineScope()
    // A swipe selects the page it settles on; a tab tap scrolls the pager there.
    LaunchedEffect(pager.settledPage) { main.select(pager.settledPage) }
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        HorizontalPager(pager, Modifier.fillMaxSize()) { page -> MainPage(page) }
        FloatingBottomBar(selected, Modifier.align(Alignment.BottomCenter)) { tab ->
            main.select(tab)
            scope.launch { pager.animateScrollToPage(tab) }
        }
    }
}

@Composable
fun FloatingBottomBar(selected: Int, modifier: Modifier = Modifier, onSelect: (Int) -> Unit) {
    Surface(
        modifier.navigationBarsPadding().padding(16.dp),
        shape = RoundedCornerShape(32.dp),
        tonalElevation = 6.dp,
        shadowElevation = 6.dp,
    ) {
        Row(Modifier.fillMaxWidth().padding(6.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            MainTabs.forEachIndexed { index, tab ->
                val active = index == selected
                val tint = if (active) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurfaceVariant
                Column(
                    Modifier
                        .weight(1f)
                        .background(if (active) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface, RoundedCornerShape(26.dp))
                        .clickable { onSelect(index) }
                        .padding(vertical = 6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Icon(tab.icon, null, tint = tint)
                    Text(stringResource(tab.title), color = tint, style = MaterialTheme.typography.labelSmall, maxLines = 1)
                }
            }
        }
    }
}
