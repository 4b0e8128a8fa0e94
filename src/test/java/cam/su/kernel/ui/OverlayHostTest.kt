/*
 * Calls OverlayDefaults.host's renderOverlay and renderSection from inside a Destination pushed on
 * the navigator. Content is passed as untyped tree blocks built by block. Taps go in as AppScreen
 * touch events, and the shared taps list shows which layer or background took each one. One test
 * checks stacking order and that OverlayDefaults.nextZIndex starts again once both overlays leave.
 * The other checks that a section with a scrim hides on a tap beside it, without that tap reaching
 * what lies behind.
 */
package cam.su.kernel.ui

import android.view.MotionEvent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Composer
import unnamed.Destination
import unnamed.NavigationController
import unnamed.OverlayDefaults

@RunWith(RobolectricTestRunner::class)
class OverlayHostTest {
    /**
     * Names of the clickables that received a tap, in order.
     */
    private val taps = mutableListOf<String>()

    /** A tree block, as the host's entries take their content. */
    @Suppress("UNCHECKED_CAST")
    private fun block(content: @Composable () -> Unit): (Any?, Any?) -> Any? =
        { composer, _ -> (content as (androidx.compose.runtime.Composer, Int) -> Unit)((composer as Composer).real, 0) }

    /**
     * A full-screen clickable box labelled with name, so the top layer takes a tap anywhere on it.
     */
    private fun layer(name: String) = block { Box(Modifier.fillMaxSize().clickable { taps.add(name) }) { Text(name) } }

    /**
     * A down then an up on the element showing text.
     */
    private fun tap(screen: AppScreen, text: String) {
        screen.touch(text, MotionEvent.ACTION_DOWN)
        screen.touch(text, MotionEvent.ACTION_UP)
    }

    @Test
    fun aLaterOverlayDrawsAboveAnEarlierOneAndTheZIndexStartsAgainWhenBothAreGone() {
        val first = mutableStateOf<Any?>(true)
        val second = mutableStateOf<Any?>(true)
        val screen = AppScreen.start(null)
        screen.activity.navigator.navigate(object : Destination {
            @Composable
            override fun Content(navigator: NavigationController) {
                // Both states start true, so both overlays show at once, composed first then
                // second.
                OverlayDefaults.host.renderOverlay(first, null, null, false, false, false, layer("First"), Composer.of(currentComposer), 0)
                OverlayDefaults.host.renderOverlay(second, null, null, false, false, false, layer("Second"), Composer.of(currentComposer), 0)
            }
        })
        screen.idle()
        // The tap aimed at First lands on Second, which covers it fully; First receives nothing.
        tap(screen, "First")
        assertEquals(listOf("Second"), taps)
        // Popping the destination takes both overlays out of composition; after that, the counter
        // must be back at its start value 1, not raised by two.
        screen.activity.navigator.popBackStack()
        screen.idle()
        assertEquals(1f, OverlayDefaults.nextZIndex)
    }

    @Test
    fun aSectionWithAScrimHidesOnATapBesideIt() {
        // Starts hidden, so the section appears only once the state changes.
        val visible: MutableState<Any?> = mutableStateOf(false)
        val screen = AppScreen.start(null)
        screen.activity.navigator.navigate(object : Destination {
            @Composable
            override fun Content(navigator: NavigationController) {
                Column {
                    Text("Behind", Modifier.clickable { taps.add("Behind") })
                    // The true after the two nulls, where the overlay test passes false, is the
                    // scrim setting under test.
                    OverlayDefaults.host.renderSection(visible, null, null, true, false, false, block { Text("Sheet") }, Composer.of(currentComposer), 0)
                }
            }
        })
        screen.idle()
        visible.value = true
        screen.idle()
        assertEquals(1, screen.count("Sheet"))
        // The scrim takes the tap on Behind: it sets visible to false, and Behind's click never
        // runs.
        tap(screen, "Behind")
        assertEquals(false, visible.value)
        assertEquals(emptyList<String>(), taps)
        // One more idle lets the hidden section leave the composition before the text check.
        screen.idle()
        assertFalse(screen.texts().contains("Sheet"))
    }
}
