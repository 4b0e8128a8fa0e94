package cam.su.kernel.ui

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Extension
import androidx.compose.material.icons.rounded.Home
import androidx.compose.material.icons.rounded.ListAlt
import androidx.compose.material.icons.rounded.Security
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import cam.su.kernel.R
import cam.su.kernel.ui.component.FloatingBottomBar
import kotlinx.coroutines.launch
import unnamed.AppSettings
import unnamed.AppearanceSettings
import unnamed.ColorPalette
import unnamed.ColorPaletteKeys
import unnamed.Composer
import unnamed.KernelStatusViewModel
import unnamed.roamingSlimes
import unnamed.NavigationController
import unnamed.OverlayDefaults
import unnamed.OverlayLocals
import unnamed.RegistryHolder
import unnamed.SettingsAction
import unnamed.SplashHierarchyListener
import unnamed.SuperuserViewModel
import unnamed.SystemBarStyler

/** The launcher: the main screen with its pager of five pages and the floating bottom bar. */
class CamActivity : ComponentActivity() {
    // The app's settings and the selected page (kept in the saved state).
    private val main: AppSettings by viewModels {
        viewModelFactory { initializer { AppSettings(RegistryHolder(createSavedStateHandle())) } }
    }
    private val status: KernelStatusViewModel by viewModels()
    private val superuser: SuperuserViewModel by viewModels()
    /** The screens open over the main pager. */
    val navigator = NavigationController()
    /** The latest intent, for the main screen's router; a recreated activity does not take its old one again. */
    private val intents = mutableStateOf<Intent?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= 31) {
            // The system's splash view joins the decor; the listener lets go of the decor when it does.
            (window.decorView as ViewGroup).setOnHierarchyChangeListener(SplashHierarchyListener(null, this))
        }
        if (Build.VERSION.SDK_INT >= 29) {
            // Edge to edge behind transparent bars; the bar icons contrast with the day or night background.
            val dark = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
            val style = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)
            SystemBarStyler().applyStyle(style, style, window, window.decorView, dark, dark)
        }
        if (savedInstanceState == null) intents.value = intent
        setContent {
            val look = main.settingsFlow.collectAsState().value as AppearanceSettings
            AppTheme(look.colors) { MainScreen(main, look, status, superuser, navigator, intents.value) }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intents.value = intent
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
fun MainScreen(main: AppSettings, look: AppearanceSettings, status: KernelStatusViewModel, superuser: SuperuserViewModel, navigator: NavigationController, intent: Intent?) {
    val selected = main.settingsFlowCopy.collectAsState().value as Int
    // SettingsAction tag 2 writes the page (0..4) into the saved state.
    val select = remember(main) { SettingsAction(1, main, AppSettings::class.java, "selectPage", "selectPage(I)V", 0, 2) }
    val pager = rememberPagerState(initialPage = selected) { MainTabs.size }
    val scope = rememberCoroutineScope()
    // A swipe selects the page it settles on; a tab tap scrolls the pager there.
    LaunchedEffect(pager.settledPage) { select(pager.settledPage) }
    val density = LocalDensity.current
    // The droplets tint themselves with the theme's background.
    CompositionLocalProvider(
        ColorPaletteKeys.LOCAL provides ColorPalette(MaterialTheme.colorScheme.background.value.toLong()),
        NavigationController.LOCAL provides navigator,
        // The overlay host's lists belong to this screen, so a new activity starts with none open.
        OverlayLocals.hosts provides remember { mutableStateListOf() },
        OverlayLocals.overlays provides remember { mutableStateListOf() },
    ) {
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
            val screen = navigator.backStack.lastOrNull()
            // Under an open screen the pages stay composed (their state kept) but are not there for the user.
            Box(Modifier.fillMaxSize().then(if (screen != null) Modifier.clearAndSetSemantics {} else Modifier).then(roamingSlimes(look.roamingSlimes, look.roamingSlimeCount, look.slimeNightNap))) {
                GlassBackground(look)
                // The page scale scales the pages' content, as a display size would.
                CompositionLocalProvider(LocalDensity provides Density(density.density * look.pageScale, density.fontScale)) {
                    HorizontalPager(pager, Modifier.fillMaxSize()) { page -> MainPage(page, status, superuser, look) }
                }
                val onTab = { tab: Int ->
                    select(tab)
                    scope.launch { pager.animateScrollToPage(tab) }
                    Unit
                }
                if (look.enableFloatingBottomBar) {
                    FloatingBottomBar(
                        selected, onTab, MainTabs.size,
                        Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(16.dp),
                    ) { index, active -> TabLabel(MainTabs[index], active) }
                } else {
                    // With the floating bar off, a plain bar at the bottom.
                    NavigationBar(Modifier.align(Alignment.BottomCenter)) {
                        MainTabs.forEachIndexed { index, tab ->
                            NavigationBarItem(index == selected, { onTab(index) }, { Icon(tab.icon, null) }, label = { Text(stringResource(tab.title)) })
                        }
                    }
                }
            }
            if (screen != null) {
                // The top screen covers the pager and takes its touches; back closes it.
                Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).pointerInput(Unit) {}) {
                    screen.Content(navigator)
                }
            }
            BackHandler(screen != null) { navigator.popBackStack() }
            IntentRouter(intent, navigator)
            // Dialogs and sheets opened through the overlay host draw above the pages, the bar and the screens.
            OverlayDefaults.host.renderLists(0, Composer.of(currentComposer))
        }
    }
}

@Composable
private fun TabLabel(tab: MainTab, active: Boolean) {
    val tint = if (active) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(tab.icon, null, tint = tint)
        Text(stringResource(tab.title), color = tint, style = MaterialTheme.typography.labelSmall, maxLines = 1)
    }
}
