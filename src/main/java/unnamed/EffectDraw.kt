package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/** Comic hit effects for the arena scenes. Positions are packed offsets, angles degrees. */
object EffectDraw {
    private val FLASH = Color(0xFFFFF3B0)
    private val FLASH_EDGE = Color(0xFFFF8A00)
    private val SPARK = Color(0xFFFFF8D0)
    private val PUFF = Color(0xFFFFFFFF)
    private val DISC = Color(0xFFD7DDE5)
    private val DISC_EDGE = Color(0xFF8C96A3)
    private val SHEEN = Color(0xFF9BE7FF)

    /** A star of `points` tips around center, tips at outer and notches at inner, turned by rotation. */
    private fun star(center: Offset, points: Int, outer: Float, inner: Float, rotation: Float): Path {
        val path = Path()
        val turn = rotation / 180f * PI.toFloat()
        for (k in 0 until points * 2) {
            val r = if (k % 2 == 0) outer else inner
            val a = turn + k * PI.toFloat() / points - PI.toFloat() / 2f
            val x = center.x + cos(a) * r
            val y = center.y + sin(a) * r
            if (k == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
        return path
    }

    /** A ten-tipped impact flash of radius size at pos, outlined in orange. */
    @JvmStatic
    fun impact(canvas: DrawScopeCanvas, pos: Long, size: Float, rotation: Float) {
        val path = star(Offset(pos), 10, size, size * 0.55f, rotation)
        canvas.scope.drawPath(path, FLASH)
        canvas.scope.drawPath(path, FLASH_EDGE, style = Stroke(size * 0.08f))
    }

    /** A four-pointed sparkle of radius size. */
    @JvmStatic
    fun sparkle(canvas: DrawScopeCanvas, center: Long, size: Float, rotation: Float) {
        canvas.scope.drawPath(star(Offset(center), 4, size, size * 0.3f, rotation), SPARK)
    }

    /** A shiny disc of radius size at center turned by rotation degrees: silver with a rainbow sheen and a hole. */
    @JvmStatic
    fun drawDisc(canvas: DrawScopeCanvas, center: Long, size: Float, rotation: Float) {
        val c = Offset(center)
        with(canvas.scope) {
            drawCircle(DISC, size, c)
            drawArc(SHEEN, rotation - 30f, 60f, true, c - Offset(size, size), androidx.compose.ui.geometry.Size(size * 2f, size * 2f), alpha = 0.45f)
            drawCircle(DISC_EDGE, size, c, style = Stroke(size * 0.06f))
            drawCircle(Color.White, size * 0.18f, c)
        }
    }

    /** A ring of radius size at center with a notch, turned by rotation degrees. */
    @JvmStatic
    fun drawRing(canvas: DrawScopeCanvas, center: Long, size: Float, rotation: Float) {
        val c = Offset(center)
        with(canvas.scope) {
            drawCircle(FLASH_EDGE, size, c, style = Stroke(size * 0.35f))
            drawArc(FLASH, rotation, 300f, false, c - Offset(size, size), androidx.compose.ui.geometry.Size(size * 2f, size * 2f), style = Stroke(size * 0.2f))
        }
    }

    /** A puff for progress 0..1 (nothing outside): a fading disc and eight rays spreading out to 1.2·size. */
    @JvmStatic
    fun burst(canvas: DrawScopeCanvas, center: Long, size: Float, progress: Float) {
        if (progress <= 0f || progress >= 1f) return
        val c = Offset(center)
        val fade = 1f - progress
        canvas.scope.drawCircle(PUFF, size * (0.3f + 0.3f * progress), c, fade * 0.5f)
        val reach = size * (0.4f + 0.8f * progress)
        for (k in 0 until 8) {
            val a = k * PI.toFloat() / 4f
            val dir = Offset(cos(a), sin(a))
            canvas.scope.drawLine(PUFF, c + dir * (reach * 0.6f), c + dir * reach, size * 0.12f * fade, StrokeCap.Round, alpha = fade)
        }
    }
}
