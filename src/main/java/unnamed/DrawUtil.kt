package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.drawText
import kotlin.math.PI
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp

/**
 * The arena scenes' shared helpers: shout texts, speech bubbles, the hop arc, the ending that walks
 * the characters home, and the overlay host's fixed layers. Positions are packed offsets.
 */
object DrawUtil {
    private val SHOUT_FILL = Color(0xFFFFD23F)
    private val SHOUT_SHADOW = Color(0xFF3A2A1A)
    private val BUBBLE = Color(0xFFFFFFFF)
    private val DUST = Color(0xFFD8CFC4)
    private val CRUST = Color(0xFFD9A441)
    private val SCORE = Color(0xFFF6DFA8)
    private val SCRIM = Color.Black.copy(alpha = 0.32f)

    /** A shout text centred on pos from start for duration s: it pops (overshooting to 1.25), tilted by angle degrees, and fades over its last 30 %. */
    @JvmStatic
    fun popText(canvas: DrawScopeCanvas, ctx: AnimationContext, text: String, pos: Long, start: Float, duration: Float, angle: Float) {
        val age = ctx.time - start
        if (age < 0f || age > duration) return
        val p = age / duration
        val scale = if (p < 0.2f) MathUtil.lerp(0.3f, 1.25f, p / 0.2f) else MathUtil.lerp(1.25f, 1f, MathUtil.progress(p, 0.2f, 0.2f))
        val alpha = if (p > 0.7f) (1f - p) / 0.3f else 1f
        val layout = ctx.textStyle.invoke(text)!!.layout
        val center = Offset(pos)
        val topLeft = center - Offset(layout.size.width / 2f, layout.size.height / 2f)
        val shadow = ctx.frame.unit * 0.04f
        with(canvas.scope) {
            rotate(angle, center) {
                scale(scale, center) {
                    drawText(layout, SHOUT_SHADOW, topLeft + Offset(shadow, shadow), alpha)
                    drawText(layout, SHOUT_FILL, topLeft, alpha)
                }
            }
        }
    }

    /** A speech bubble over character index's head from start for duration s; it grows in over 0.12 s and fades over its last quarter. */
    @JvmStatic
    fun speech(canvas: DrawScopeCanvas, ctx: AnimationContext, index: Int, text: String, start: Float, duration: Float) {
        val age = ctx.time - start
        if (age < 0f || age > duration) return
        val p = age / duration
        val alpha = if (p > 0.75f) (1f - p) / 0.25f else 1f
        val grow = MathUtil.smoothStep(MathUtil.progress(age, 0f, 0.12f))
        val unit = ctx.frame.unit
        val layout = ctx.infoStyle.invoke(text)!!.layout
        val pad = unit * 0.15f
        val w = layout.size.width + pad * 2f
        val h = layout.size.height + pad * 2f
        // The tail's tip sits just above the head; the bubble a quarter unit above the tip.
        val tip = Offset(ctx.pointAt(index, 0f, ctx.height(index) + unit * 0.1f))
        val bottom = tip.y - unit * 0.25f
        val topLeft = Offset(tip.x - w / 2f, bottom - h)
        val tail = Path().apply {
            moveTo(tip.x - unit * 0.12f, bottom)
            lineTo(tip.x, tip.y)
            lineTo(tip.x + unit * 0.12f, bottom)
            close()
        }
        with(canvas.scope) {
            scale(grow, tip) {
                drawRoundRect(BUBBLE, topLeft, Size(w, h), CornerRadius(h / 2f), alpha = alpha)
                drawPath(tail, BUBBLE, alpha)
                drawText(layout, topLeft = topLeft + Offset(pad, pad), alpha = alpha)
            }
        }
    }

    /** Dust puffs at every character's feet for 0.6 s from start, while applyEnding walks them home. */
    @JvmStatic
    fun drawOutro(canvas: DrawScopeCanvas, ctx: AnimationContext, start: Float) {
        val p = MathUtil.progress(ctx.time, start, 0.6f)
        if (p <= 0f || p >= 1f) return
        val unit = ctx.frame.unit
        for (i in ctx.characters.indices) {
            val feet = Offset(ctx.anchor(i))
            val s = ctx.scaleOf(i)
            for (k in -1..1) {
                val puff = feet + Offset(k * unit * 0.35f * (0.5f + p) * s, -unit * 0.1f * p * s)
                canvas.scope.drawCircle(DUST, unit * 0.12f * (0.6f + p) * s, puff, (1f - p) * 0.6f)
            }
        }
    }

    /**
     * The scene's ending: from start over duration every character but keep (-1 keeps none) eases
     * from the scene's last pose back to its home place, upright on the floor.
     */
    @JvmStatic
    fun applyEnding(start: Float, duration: Float, keep: Int, ctx: AnimationContext) {
        val p = MathUtil.smoothStep(MathUtil.progress(ctx.time, start, duration))
        if (p <= 0f) return
        for (i in ctx.characters.indices) {
            if (i == keep) continue
            val c = ctx.characters[i]
            c.x = MathUtil.lerp(c.x, ctx.homeX(i), p)
            c.y = MathUtil.lerp(c.y, ctx.baseY(i), p)
            c.hop = MathUtil.lerp(c.hop, 0f, p)
            c.rotation = MathUtil.lerp(c.rotation, 0f, p)
            c.squash = MathUtil.lerp(c.squash, 1f, p)
        }
    }

    /** The point at p (0..1) of a throw from `from` to `to` that rises height above the straight line at its middle. */
    @JvmStatic
    fun orbitPosition(from: Long, to: Long, height: Float, p: Float): Long =
        (androidx.compose.ui.geometry.lerp(Offset(from), Offset(to), p) - Offset(0f, 4f * height * p * (1f - p))).packedValue

    /** A ring of radius in color at center, its stroke and tilt varying with seed (the bruise marks and sparks). */
    @JvmStatic
    fun drawRing(canvas: DrawScopeCanvas, center: Long, radius: Float, color: Long, seed: Int) {
        val c = Offset(center)
        val col = Color(color.toULong())
        with(canvas.scope) {
            drawCircle(col, radius, c, style = androidx.compose.ui.graphics.drawscope.Stroke(radius * (0.25f + 0.2f * MathUtil.noise(seed))))
            drawCircle(col, radius * 0.3f, c + Offset(radius, -radius) * (0.6f * MathUtil.noise(seed + 1)))
        }
    }

    /** A baguette of length size centred on center, turned by rotation degrees: a golden crust with three scores. */
    @JvmStatic
    fun drawBlob(canvas: DrawScopeCanvas, center: Long, size: Float, rotation: Float) {
        val c = Offset(center)
        with(canvas.scope) {
            rotate(rotation, c) {
                drawOval(CRUST, c - Offset(size / 2f, size * 0.09f), Size(size, size * 0.18f))
                for (k in -1..1) {
                    val x = c.x + k * size * 0.25f
                    drawLine(SCORE, Offset(x - size * 0.05f, c.y + size * 0.04f), Offset(x + size * 0.05f, c.y - size * 0.04f), size * 0.02f)
                }
            }
        }
    }

    /** A glowing loaf of radius size at center, turned by rotation degrees. */
    @JvmStatic
    fun drawHalo(canvas: DrawScopeCanvas, center: Long, size: Float, rotation: Float) {
        val c = Offset(center)
        with(canvas.scope) {
            drawCircle(SHOUT_FILL.copy(alpha = 0.35f), size * 1.4f, c)
            rotate(rotation, c) {
                drawOval(CRUST, c - Offset(size, size * 0.7f), Size(size * 2f, size * 1.4f))
                drawLine(SCORE, c - Offset(size * 0.5f, 0f), c + Offset(size * 0.5f, 0f), size * 0.08f)
            }
        }
    }

    /** A bump of height amount over [start, start + duration]: sin(pi * progress). */
    @JvmStatic
    fun pulseFactor(ctx: AnimationContext, start: Float, duration: Float, amount: Float): Float =
        kotlin.math.sin(MathUtil.progress(ctx.time, start, duration) * PI.toFloat()) * amount

    /** The point at p (0..1) of a hop from `from` to from + offset that rises height above the straight line at its middle. */
    @JvmStatic
    fun arcPoint(from: Long, offset: Long, height: Float, p: Float): Long =
        (Offset(from) + Offset(offset) * p - Offset(0f, 4f * height * p * (1f - p))).packedValue

    /**
     * Each glyph (grapheme) of a status text laid out on its own, bold, white with a soft shadow, at size sp (for the
     * density given, as the arena lays out its other texts).
     */
    @JvmStatic
    fun measureGlyphs(glyphs: List<*>, measurer: TextMeasurer, density: Density, scale: Float, size: Float): ArrayList<TextLayoutResult> {
        val style = TextStyle(
            color = Color.White, fontSize = size.sp, fontWeight = FontWeight.Bold,
            shadow = Shadow(Color(0x66000000), Offset(0f, scale * 1.5f), scale * 3f),
        )
        return glyphs.mapTo(ArrayList()) { measurer.measure(it as String, style, density = density) }
    }

    /** The order the arena draws its four in: back to front by their home depth. */
    @JvmField val DRAW_ORDER: IntArray = intArrayOf(1, 2, 0, 3)

    /** A glyph (laid-out text) centred on center, scaled and turned (degrees) about it, at alpha. */
    @JvmStatic
    fun drawItem(canvas: DrawScopeCanvas, glyph: SelectionHandleInfo, center: Long, scale: Float, rotation: Float, alpha: Float) {
        if (alpha <= 0f || scale <= 0f) return
        val c = Offset(center)
        val topLeft = c - Offset((glyph.size shr 32).toInt() / 2f, glyph.size.toInt() / 2f)
        with(canvas.scope) {
            rotate(rotation, c) {
                scale(scale, c) { drawText(glyph.layout, topLeft = topLeft, alpha = alpha.coerceAtMost(1f)) }
            }
        }
    }

    /** The four's motion trails: fading puffs behind each one that moves fast (Sprite.trail). */
    @JvmStatic
    fun drawEffects(canvas: DrawScopeCanvas, animator: CharacterAnimator, move: Move?, phase: MovePhase?, phaseTime: Float, time: Float, ctx: Physics) {
        for (i in 0 until 4) {
            val sprite = animator.bones[i]
            if (sprite.trail <= 0.01f) continue
            val feet = Offset(CharacterRenderer.getPosition(sprite, ctx.baselineY))
            val back = if (sprite.lookX >= 0f) -1f else 1f
            for (k in 1..3) {
                val at = feet + Offset(back * k * ctx.barWidth * 0.35f, -ctx.barHeights[i] * 0.8f)
                canvas.scope.drawCircle(DUST, ctx.barHeights[i] * (0.35f - 0.07f * k), at, sprite.trail * (0.45f - 0.12f * k))
            }
        }
    }

    // The overlay host's fixed layers: tree blocks taking (AnimatedVisibilityScope, Composer, changed).
    /** Under a section that shows no scrim: an empty full-size layer. */
    @JvmField val placeholderContent: Any = layer(null)

    /** An overlay's scrim. */
    @JvmField val overlayContent: Any = layer(SCRIM)

    /** Under an overlay that shows no scrim. */
    @JvmField val overlayPlaceholderContent: Any = layer(null)

    private fun layer(color: Color?) = { _: Any?, composer: Any?, _: Any? ->
        runComposable(composer as Composer) { OverlayLayer(color, null) }
    }

    /** A section's scrim: tapping it hides the section. */
    internal fun scrim(onTap: () -> Unit, composer: Composer) {
        runComposable(composer) { OverlayLayer(SCRIM, onTap) }
    }
}

@Composable
private fun OverlayLayer(color: Color?, onTap: (() -> Unit)?) {
    val tap = rememberUpdatedState(onTap)
    var modifier = Modifier.fillMaxSize()
    if (color != null) modifier = modifier.background(color)
    if (onTap != null) modifier = modifier.pointerInput(Unit) { detectTapGestures { tap.value?.invoke() } }
    Box(modifier)
}
