/*
 * Puts a full-screen Box on the navigator that records InputSourceChecker.isFromTouchOrStylus for
 * each press and release Compose delivers. It then feeds raw down-up pairs into the window's decor
 * view from three tool-type and source pairs. The seen list is shared between the composable's
 * pointer loop and the test. It is cleared between pairs so each assertion covers just one down
 * and one up. The mouse and the touchpad finger give true for both events, and the touchscreen
 * finger gives false.
 */
package cam.su.kernel.ui

import android.view.InputDevice
import android.view.MotionEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.Destination
import unnamed.InputSourceChecker
import unnamed.NavigationController

// InputSourceChecker on the pointer events Compose makes from a mouse, a finger on a touchscreen and a finger on a
// touchpad (a MotionEvent from the mouse source).
@RunWith(RobolectricTestRunner::class)
class InputSourceCheckerTest {
    /**
     * Results in arrival order; the pointer loop appends them and the test reads and clears them.
     */
    private val seen = mutableListOf<Boolean>()

    private fun press(screen: AppScreen, toolType: Int, source: Int) {
        // One pointer with id 0 at (100, 100); the same properties and coordinates serve both the
        // down and the up.
        val properties = MotionEvent.PointerProperties().apply { id = 0; this.toolType = toolType }
        val coords = MotionEvent.PointerCoords().apply { x = 100f; y = 100f }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Only a mouse down carries the primary button, so the up reads as released; a finger
            // never has buttons.
            val buttons = if (toolType == MotionEvent.TOOL_TYPE_MOUSE && action == MotionEvent.ACTION_DOWN) MotionEvent.BUTTON_PRIMARY else 0
            // A single-pointer event at time 0 with the given buttons and source; its remaining
            // fields are 0 or 1.
            val event = MotionEvent.obtain(0L, 0L, action, 1, arrayOf(properties), arrayOf(coords), 0, buttons, 1f, 1f, 0, 0, source, 0)
            screen.activity.window.decorView.dispatchTouchEvent(event)
            // obtain takes events from a pool, so each one is returned after dispatch.
            event.recycle()
        }
        // Lets Compose turn the dispatched events into pointer events before the caller reads
        // seen.
        screen.idle()
    }

    @Test
    fun aMouseOrTouchpadCountsAndATouchscreenDoesNot() {
        val screen = AppScreen.start(null)
        // The recording screen is pushed over the app's page, so its full-screen Box receives
        // every event.
        screen.activity.navigator.navigate(object : Destination {
            @Composable
            override fun Content(navigator: NavigationController) {
                Box(Modifier.fillMaxSize().pointerInput(Unit) {
                    awaitPointerEventScope {
                        while (true) {
                            // Presses and releases only: Compose adds hover events around a mouse's.
                            val event = awaitPointerEvent()
                            if (event.type == PointerEventType.Press || event.type == PointerEventType.Release) {
                                seen.add(InputSourceChecker.isFromTouchOrStylus(event))
                            }
                        }
                    }
                })
            }
        })
        // Composes the screen and starts its pointer loop before any event is sent.
        screen.idle()
        press(screen, MotionEvent.TOOL_TYPE_MOUSE, InputDevice.SOURCE_MOUSE)
        assertEquals(listOf(true, true), seen)
        seen.clear()
        press(screen, MotionEvent.TOOL_TYPE_FINGER, InputDevice.SOURCE_TOUCHSCREEN)
        assertEquals(listOf(false, false), seen)
        seen.clear()
        // A finger tool type with the touchpad source counts like the mouse, so the tool type
        // alone does not decide the result.
        press(screen, MotionEvent.TOOL_TYPE_FINGER, InputDevice.SOURCE_TOUCHPAD)
        assertEquals(listOf(true, true), seen)
    }
}
