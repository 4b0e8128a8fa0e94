/*
 * Drives HomeArena under Robolectric with the choreographer paused and the main looper stepped by
 * hand, so the arena's clock moves only as a test advances it. arena puts the arena alone in a
 * fresh ComponentActivity, on a given CharacterAnimator and a HapticFeedback that records each
 * type's value. It then runs 0.1 s and draws once. run, draw and tap step time, render the decor
 * into a bitmap and send touches, while the tests read the animator's move, theme index, bones and
 * limb times. The last two tests call scenes' updateSkeleton directly on a bare AnimationContext
 * at chosen times.
 */
package cam.su.kernel.ui.home

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import cam.su.kernel.ui.AppScreen
import cam.su.kernel.ui.HomeArena
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import unnamed.CharacterAnimator
import unnamed.CharacterRenderer
import unnamed.PointerState
import unnamed.StoryScene
import unnamed.SumoWallpaper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomeArenaTest {
    private val haptics = mutableListOf<Int>()
    private lateinit var root: View

    private val recording = object : HapticFeedback {
        override fun performHapticFeedback(hapticFeedbackType: HapticFeedbackType) {
            haptics.add(hapticFeedbackType.value)
        }
    }

    @After
    fun release() {
        // PointerState.active is a static flag that one test sets, so it is cleared after every
        // test before the next arena is built.
        PointerState.active = false
    }

    /** The arena alone in an activity, on the animator given, as the Home page shows it. */
    private fun arena(animator: CharacterAnimator) {
        // With the choreographer paused, frames follow the looper time idled by run rather than
        // advancing on their own.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { HomeArena(animator = animator, haptics = recording) }
        root = activity.window.decorView
        // 0.1 s is two 50 ms steps; the draw after it gives the views sizes before taps read
        // positions.
        run(0.1f)
        draw()
    }

    /** Runs the arena's clock on by seconds (the frame loop steps at most 50 ms a frame). */
    private fun run(seconds: Float) {
        // The division is truncated, so a remainder under one step is dropped; 0.1 gives exactly
        // two steps.
        repeat((seconds / 0.05f).toInt()) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }
    }

    /** Draws a frame, as the display would. */
    private fun draw(): IntArray {
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
    }

    /** A tap at (x, y) in the arena. */
    private fun tap(x: Float, y: Float) {
        val at = IntArray(2)
        root.findViewById<View>(android.R.id.content)!!.getLocationInWindow(at)
        val down = SystemClock.uptimeMillis()
        // x and y are shifted by the content view's place in the window, so callers pass positions
        // in the arena's own coordinates.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x + at[0], y + at[1], 0))
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 30, MotionEvent.ACTION_UP, x + at[0], y + at[1], 0))
        // One 16 ms step lets the tap's handling run before the test reads the animator.
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
    }

    @Test
    fun theHomePageShowsTheArenaMovingOverTime() {
        val screen = AppScreen.start(null)
        fun frame(): IntArray {
            val bitmap = screen.draw()
            return IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        }
        val first = frame()
        repeat(4) { screen.idle() }
        assertFalse(first.contentEquals(frame()))
    }

    @Test
    fun aMoveStartsAtTwoPointTwoSecondsButNotWhileTheArenaIsTouched() {
        val animator = CharacterAnimator(0)
        arena(animator)
        // After the 0.1 s of setup, 1.9 s brings the clock to 2.0 s, still before 2.2 s; the next
        // 0.4 s reaches 2.4 s, past it.
        run(1.9f)
        assertNull(animator.currentMove)
        run(0.4f)
        assertNotNull(animator.currentMove)

        // With the pointer flagged active, 3.1 s in all passes without a move starting.
        PointerState.active = true
        val touched = CharacterAnimator(0)
        arena(touched)
        run(3.0f)
        assertNull(touched.currentMove)
    }

    @Test
    fun aMovePlaysItsThemesSceneAndEndsOnTheNextTheme() {
        val japan = CharacterAnimator(2)
        arena(japan)
        run(2.4f)
        assertSame(SumoWallpaper.VARIANT_24, japan.currentMove!!.moveset)

        val cats = CharacterAnimator(8)
        arena(cats)
        run(2.4f)
        val move = cats.currentMove!!
        assertSame(StoryScene.OPENING, move.moveset)
        // Running the move's whole duration plus 0.2 s ends it; the index then reads 0 after
        // starting at 8.
        run(move.duration + 0.2f)
        assertNull(cats.currentMove)
        assertEquals(0, cats.index)
    }

    @Test
    fun aTapOnACharacterSpinsItAndOneOnTheTextShowsTheNextTheme() {
        val animator = CharacterAnimator(0)
        arena(animator)
        run(1.6f)
        draw()
        val layout = animator.context
        val chanh = animator.bones[3]
        // The second value of computeScale's pair is taken as character 3's height, so the tap
        // lands half that height above the baseline, mid-body.
        val height = CharacterRenderer.computeScale(chanh, layout.barHeights[3], 0f).second as Float
        tap(chanh.x, layout.baselineY - height * 0.5f)
        assertTrue(animator.limbTimes[3] > 0f)
        // Only the tapped character's limb time rises; character 0 keeps -10f.
        assertEquals(-10f, animator.limbTimes[0])
        // One haptic per tap, recorded by its type value.
        assertEquals(listOf(6), haptics)

        // A tap at the label offset, centred horizontally, moves the theme index from 0 to 1 and
        // records a second haptic of the same type.
        tap(layout.centerX, layout.labelOffset)
        assertEquals(1, animator.index)
        assertEquals(listOf(6, 6), haptics)
    }

    @Test
    fun theSumoHidesTheHeadAndPutsItOnTheFirstOne() {
        // Physics(800, 400, 2) and four fresh sprites give a context with no view; setting time
        // and calling updateSkeleton samples the scene's pose at that moment.
        val ctx = unnamed.AnimationContext(unnamed.Physics(800f, 400f, 2f), Array(4) { unnamed.Sprite() })
        ctx.time = 3.3f
        SumoWallpaper.VARIANT_24.updateSkeleton(ctx)
        assertFalse(ctx.characters[2].visible)
        // Resetting all four sprites isolates the 3.8 s sample; character 0 is moved to x=123 so
        // the check shows character 2 follows it there.
        ctx.characters.forEach { it.resetAt(0f) }
        ctx.characters[0].x = 123f
        ctx.time = 3.8f
        SumoWallpaper.VARIANT_24.updateSkeleton(ctx)
        assertTrue(ctx.characters[2].visible)
        assertEquals(ctx.characters[0].x, ctx.characters[2].x)
        assertTrue(ctx.characters[2].hop > 0f)
    }

    @Test
    fun theBattleSceneJumpsTheFourthOneAcrossToTheFirst() {
        val ctx = unnamed.AnimationContext(unnamed.Physics(800f, 400f, 2f), Array(4) { unnamed.Sprite() })
        ctx.time = 2.45f
        unnamed.BattleIntroScene.INSTANCE.updateSkeleton(ctx)
        // Tolerance is 5% of character 3's size: at 2.45 s it is still near its home.
        assertEquals(ctx.homeX(3), ctx.characters[3].x, ctx.size(3) * 0.05f)
        ctx.characters.forEach { it.resetAt(0f) }
        ctx.time = 4.4f
        unnamed.BattleIntroScene.INSTANCE.updateSkeleton(ctx)
        // At 4.4 s character 3 stands one size right of character 0's home, with lookX -1.
        assertEquals(ctx.homeX(0) + ctx.size(0), ctx.characters[3].x, 0.01f)
        assertEquals(-1f, ctx.characters[3].lookX)
    }
}
