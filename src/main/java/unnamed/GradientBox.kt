/*
 * Shares one BackdropState between a drawing modifier and a gesture modifier. On a press, the
 * gesture side records the position and springs progress toward 1; on release or cancel it springs
 * progress back toward 0. The drawing side paints the highlight brush over the content at that
 * strength. Both modifiers go on the same droplet, so the light follows the finger.
 */
package unnamed

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** A droplet's press highlight as two modifiers: `first` draws it, `second` follows the finger. */
class GradientBox(state: BackdropState, highlight: (Size, Offset) -> Brush) {
    @JvmField
    val first: Modifier = Modifier.drawWithContent {
        drawContent()
        val strength = state.progress.value
        // At 0 nothing is drawn, as before any press; at 0.5 the brush is drawn at half alpha.
        if (strength > 0f) drawRect(highlight(size, state.position), alpha = strength)
    }

    // Watches the touches without consuming them, so the droplet's click still gets them.
    @JvmField
    val second: Modifier = Modifier.pointerInput(state) {
        coroutineScope {
            awaitEachGesture {
                val down = awaitFirstDown(requireUnconsumed = false)
                state.position = down.position
                // Launched rather than awaited, so the loop reaches waitForUpOrCancellation
                // without waiting for the spring to finish.
                launch { state.progress.animateTo(1f, spring(stiffness = 600f)) }
                waitForUpOrCancellation()
                // The release spring has half the press stiffness (300 against 600), so the light
                // fades more slowly than it appears.
                launch { state.progress.animateTo(0f, spring(stiffness = 300f)) }
            }
        }
    }
}
