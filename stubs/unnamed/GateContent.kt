// Stand-in: the composable ForwardingInvoker restarts (three restart lambdas of one composable of a library not in the
// tree, which nothing in the tree calls), with its two argument types whose classes are not in the tree either. It
// lays out an empty box with the given modifier in the app's primary colour.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class GateConfig

class ScopeHolder

object GateContent {
    @JvmStatic
    fun renderContent(colors: ThemeColors, gate: GateConfig, scope: ScopeHolder, modifier: Modifier, composer: Composer, changed: Int) =
        runComposable(composer) { Box(modifier.background(Color(colors.getPrimary().toULong()))) }
}
