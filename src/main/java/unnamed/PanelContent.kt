/*
 * Shows a PanelState's content in a full-width, rounded, tonally raised surface with 16dp padding.
 * Panel checks whether state changed, then runs or skips the body, and leaves a rerun action on
 * its restart group.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A raised panel around a block of content; its recompose action is TaggedFunction kind 4. */
object PanelContent {
    @JvmStatic
    fun Panel(state: PanelState, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(-1786427317)
        // Unless the caller already set bits 2 or 4, state is compared here: 4 means changed, 2
        // unchanged. With changed 0 and the same state, dirty becomes 2.
        val dirty = if (changed and 6 == 0) changed or (if (c.changed(state)) 4 else 2) else changed
        if (c.shouldExecute(dirty and 1, dirty and 3 != 2)) {
            runComposable(c) {
                Surface(
                    Modifier.fillMaxWidth(), shape = RoundedCornerShape(28.dp),
                    color = MaterialTheme.colorScheme.surfaceContainerHigh, tonalElevation = 2.dp,
                ) {
                    Box(Modifier.padding(16.dp)) { (realComposable<@Composable () -> Unit>(state.content))() }
                }
            }
        } else {
            c.skipToGroupEnd()
        }
        // This action reruns the panel with the same state when its group recomposes.
        c.endRestartGroup()?.block = TaggedFunction(state, 4.toByte())
    }
}
