/*
 * Renders theme backdrops and ItemPainter output into a 360 by 240 ARGB bitmap with Robolectric's
 * native graphics and compares the pixels. paint builds a DrawMetrics for that size at density 2
 * and asks a preset's drawerFactory for a painter. It hands that painter to draw, which runs a
 * CanvasDrawScope over the bitmap and wraps it in a DrawScopeCanvas. One test checks that presets
 * 0 and 2 differ, and that preset 0 changes between t=1 and t=3. The other checks which brush and
 * painter ItemPainter.paint uses.
 */
package cam.su.kernel.ui.home

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import android.graphics.Bitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import unnamed.DrawScopeCanvas
import unnamed.ItemPainter
import unnamed.DrawMetrics
import unnamed.ThemePreset
import unnamed.ThemePresets

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BackdropTest {
    private val width = 360
    private val height = 240

    /** The pixels a theme's backdrop painter draws at time t, built for this arena size as the Home arena builds it. */
    private fun paint(index: Int, time: Float): List<Int> {
        val arena = DrawMetrics(Size(width.toFloat(), height.toFloat()).packedValue, Density(2f), null, null)
        val preset = ThemePresets.presets[index] as ThemePreset
        @Suppress("UNCHECKED_CAST")
        val painter = preset.drawerFactory.invoke(arena) as (Any?, Any?) -> Any?
        return draw { painter(it, time) }
    }

    /** The pixels the block draws on the arena's canvas. */
    private fun draw(block: (DrawScopeCanvas) -> Unit): List<Int> {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // The Compose canvas wraps an Android canvas over the bitmap, so whatever the block draws
        // lands in the bitmap's pixels.
        CanvasDrawScope().draw(Density(2f), LayoutDirection.Ltr, Canvas(android.graphics.Canvas(bitmap)), Size(width.toFloat(), height.toFloat())) {
            block(DrawScopeCanvas(this))
        }
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        return pixels.toList()
    }

    @Test
    fun twoThemesPaintDifferentBackdropsThatMoveWithTime() {
        val vietnam = paint(0, 1f)
        assertTrue(vietnam != paint(2, 1f))
        assertTrue(vietnam != paint(0, 3f))
    }

    @Test
    fun itemPainterDrawsTheThemesGradientAndPainter() {
        val painted = mutableListOf<Pair<Int, Any?>>()
        val painters = List(2) { i -> { _: Any?, time: Any? -> painted.add(i to time) } }
        // With 2f, 1 and 4f after the painters, the checks below show that index 1 picked the blue
        // brush and the second painter, which received 4f as its time.
        val pixels = draw { ItemPainter.paint(it, listOf(SolidColor(Color.Red), SolidColor(Color.Blue)), painters, 2f, 1, 4f) }
        assertEquals(android.graphics.Color.BLUE, pixels[0])
        assertEquals(listOf(1 to 4f), painted)
    }
}
