package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.staticCompositionLocalOf

/** A screen the navigator can open. It carries its own content, so a new screen needs no change to the host. */
interface Destination {
    @Composable
    fun Content(navigator: NavigationController)
}

/**
 * The app's navigator (DeepLinkHandler's ScreenNavigator): a back stack of destinations that the main
 * screen shows over its pager. System back pops one; the pager and its page stay as they were.
 */
class NavigationController {
    val backStack = mutableStateListOf<Destination>()

    fun navigate(destination: Destination) {
        backStack.add(destination)
    }

    /** Closes the top screen; false when none is open. */
    fun popBackStack(): Boolean = backStack.removeLastOrNull() != null

    companion object {
        /** The main screen's navigator, for the pages and screens under it. */
        @JvmField val LOCAL = staticCompositionLocalOf<NavigationController> { error("no main screen") }
    }
}
