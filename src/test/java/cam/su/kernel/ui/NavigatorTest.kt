/*
 * Checks that a Destination pushed on the activity's navigator covers the pager and bottom bar,
 * and that its confirm dialog calls the given callbacks. It also checks that back presses close
 * first the dialog and then the screen, returning to the page it was opened from. On each
 * composition AskingScreen writes into the test's confirmed list and stores its dialog in a field.
 * That lets the test read the dialog's visible state after a back press.
 */
package cam.su.kernel.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ChainedContinuation
import unnamed.Destination
import unnamed.NavigationController
import unnamed.rememberConfirmDialog

@RunWith(RobolectricTestRunner::class)
class NavigatorTest {
    /**
     * Callback record: "yes" from the first lambda, "no" from the second.
     */
    private val confirmed = mutableListOf<String>()
    /**
     * The dialog from AskingScreen's latest composition; null until it first composes.
     */
    private var dialog: ChainedContinuation? = null

    /** A screen that asks before it does something, as the app's screens do. */
    private inner class AskingScreen : Destination {
        @Composable
        override fun Content(navigator: NavigationController) {
            // OK runs the first lambda, as the "yes" recorded after OK shows.
            val dialog = rememberConfirmDialog({ confirmed.add("yes") }, { confirmed.add("no") })
            this@NavigatorTest.dialog = dialog
            TextButton({ dialog.show("Wipe", "Really wipe?") }) { Text("Ask") }
        }
    }

    @Test
    fun aScreenOpensOverThePagerAndBackClosesItOnThePageItCameFrom() {
        val screen = AppScreen.start(null)
        // Module is selected first, so the return must land on a page other than the starting
        // Home.
        screen.click("Module")
        screen.activity.navigator.navigate(AskingScreen())
        screen.idle()
        assertTrue(screen.texts().contains("Ask"))
        // The covered page and bar are not there for the user.
        assertEquals(0, screen.count("Module"))

        screen.click("Ask")
        assertTrue(screen.texts().containsAll(listOf("Wipe", "Really wipe?", "OK", "Cancel")))
        screen.click("OK")
        assertEquals(listOf("yes"), confirmed)
        assertFalse(screen.texts().contains("Really wipe?"))

        // Back first closes an open dialog, then the screen; the activity and its page stay.
        screen.click("Ask")
        screen.activity.onBackPressedDispatcher.onBackPressed()
        screen.idle()
        // The first back only hides the dialog; no callback runs, so confirmed keeps its single
        // "yes".
        assertEquals(false, dialog!!.visible.value)
        assertFalse(screen.texts().contains("Really wipe?"))
        assertTrue(screen.texts().contains("Ask"))
        screen.activity.onBackPressedDispatcher.onBackPressed()
        screen.idle()
        assertFalse(screen.texts().contains("Ask"))
        // Two counts of Module again: the pager and bar come back with the Module tab still
        // selected.
        assertEquals(2, screen.count("Module"))
        assertFalse(screen.activity.isFinishing)
        assertEquals(listOf("yes"), confirmed)
    }
}
