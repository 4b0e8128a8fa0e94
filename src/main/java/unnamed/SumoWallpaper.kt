/*
 * Holds several jobs behind one class whose instances differ only by the variant byte: a timed
 * sumo cartoon, a set of Compose overlay hosts, a reflective worker factory and a cached, blurred
 * wallpaper loader. In the cartoon, updateSkeleton poses four characters each frame, and then
 * drawFrame and drawEffects paint impacts, captions and a ground shadow around them. Phases start
 * when ctx.time passes fixed cue times, which OPENING_HOLDS and OPENING_STAGES expose and
 * totalTime bounds at 9.2; ctx.clock feeds only the sine wobbles. For overlays, renderSection and
 * renderOverlay create an OverlayEntry and hand it to RegisterEffect with a host list, and
 * renderLists walks the hosts and overlays lists, calling renderItem or renderRow for each entry.
 * For the wallpaper, refreshBackground resolves a file, builds a key from the file and the
 * settings, and decodes and blurs again only when that key changes, keeping the result in
 * companion fields that all instances share.
 */
package unnamed

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.slideOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.fadeIn
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.EnterTransition
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.BiasAlignment.Horizontal as HorizontalBias
import androidx.compose.ui.BiasAlignment.Vertical as VerticalBias
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import android.content.Context
import android.graphics.Bitmap
import androidx.work.WorkerParameters
import java.io.File
import java.lang.reflect.InvocationTargetException
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each instance carries only the variant byte, and in the code here that byte changes behaviour
 * only in toString. The companion holds the preset instances, the alignment constants, the node
 * setters and the wallpaper cache.
 */
class SumoWallpaper(@JvmField val variant: Byte) : Painter, Stage, Performer {

    // 两个打包分量均为 NaN（未指定尺寸）
    override fun drawSize(): Long = 9205357640488583168L

    // ─── 主更新：物理 + 骨骼姿态 ───
    override fun updateSkeleton(ctx: AnimationContext) {
        // t drives every phase choice below. ctx.clock is used only inside sine terms, so those
        // wobbles keep moving even while a phase holds a pose.
        val t = ctx.time
        val bones = ctx.characters
        val snap = ctx.frame
        // Every positional offset below is a multiple of s, so distances such as 1.2·s follow the
        // frame unit rather than fixed pixels.
        val s = snap.unit

        val bodyBone = bones[1]
        // This is the baseline for this bone on each frame. applyBounce and the later time windows
        // can overwrite squash, expression and lookX, so whichever assignment runs last wins.
        bodyBone.squash = 0.92f
        val angry = Expression.Angry
        bodyBone.expression = angry
        bodyBone.lookX = 0.6f
        // The two landings at 0.9 and 1.9 lean in opposite directions (-1, then 1). They match the
        // impact effects, the two "RẦM!" captions in drawFrame and the first two OPENING_STAGES
        // values.
        applyBounce(ctx, 0.9f, -1f); applyBounce(ctx, 1.9f, 1f)

        val armBone = bones[3]
        // The idle wave 20·sin(4·clock)+120 swings between 100 and 140. The window that follows
        // replaces it with a wind-up.
        armBone.rightArmAngle = sin((ctx.clock * 4f).toDouble()).toFloat() * 20f + 120f
        val surprised = Expression.Surprised
        // In this window the angle moves from 120 to 165 over the 0.3 window that starts at 2.4,
        // while the forward push runs over a separate 0.5 window that starts at 2.6.
        if (t > 2.3999999f && t < 3.3999999f) {
            armBone.rightArmAngle = MathUtil.lerp(120f, 165f, MathUtil.progress(ctx.time, 2.3999999f, 0.3f))
            armBone.expression = angry
            val fwdP = MathUtil.progress(ctx.time, 2.6f, 0.5f)
            val homeX = ctx.homeX(3)
            armBone.x = MathUtil.smoothStep(fwdP) * s * 1.2f + homeX
            // backP reaches π when fwdP reaches 1. Rotation therefore peaks at 20 and squash dips
            // to 0.85 at fwdP 0.5, and both return to 0 and 1 when the push ends.
            val backP = (fwdP * PI.toFloat()).toDouble()
            armBone.rotation = sin(backP).toFloat() * 20f
            armBone.squash = 1f - sin(backP).toFloat() * 0.15f
        } else if (t > 3.3999999f) {
            // After the push, the bone is held at the same 1.2·s offset from home that the push
            // moves toward, so it does not jump back to its home position.
            armBone.x = 1.2f * s + ctx.homeX(3)
            armBone.expression = surprised
        }

        val headBone = bones[2]
        headBone.leftArmAngle = 90f; headBone.rightArmAngle = 90f
        val happy = Expression.Happy
        // The branches are tested in ascending order, so each one covers the span from the
        // previous bound to its own. The sequence is: normal before 3.2, hidden until 3.55, placed
        // relative to bone 0 until 4.05, hidden until 4.35, beside bone 1 until 5.9, jumping until
        // 6.35, then dizzy.
        when {
            t < 3.2f -> { headBone.expression = Expression.Normal }
            t < 3.55f -> { headBone.visible = false }
            t < 4.05f -> {
                headBone.x = bones[0].x
                headBone.y = ctx.baseY(0) - 0.05f
                // y comes from bone 0's base line and hop is 0.9 of bone 0's height, so in this
                // phase the bone is positioned from bone 0's measurements instead of its own.
                headBone.hop = ctx.height(0) * 0.9f
                headBone.expression = happy; headBone.mouthCurve = 0.5f
            }
            t < 4.35f -> { headBone.visible = false }
            t < 5.9f -> {
                // These x and y values equal the start point of the jump branch's lerps, so the
                // jump begins exactly where this phase leaves the bone.
                headBone.x = ctx.homeX(1) - ctx.radius(1) * 0.9f
                headBone.y = ctx.baseY(1) - 0.7f
                // The fast wave 25·sin(18·clock)+70 moves between 45 and 95.
                headBone.rightArmAngle = sin((ctx.clock * 18f).toDouble()).toFloat() * 25f + 70f
                headBone.rightArmReach = 1.4f; headBone.expression = happy; headBone.lookX = 1f
            }
            t < 6.35f -> {
                // A span of 0.4499998 from 5.9 ends at 6.35, so jump runs across exactly this
                // branch.
                val jump = MathUtil.progress(ctx.time, 5.9f, 0.4499998f)
                headBone.x = MathUtil.lerp(ctx.homeX(1) - ctx.radius(1) * 0.9f, bones[0].x - ctx.radius(0) * 0.6f, jump)
                headBone.y = MathUtil.lerp(ctx.baseY(1) - 0.7f, ctx.baseY(0), jump)
                // At jump 0.5, hop peaks at 1.6·s and rotation is 360. At jump 1, rotation is 720
                // (two full turns) and hop is back to 0.
                headBone.hop = sin((PI.toFloat() * jump).toDouble()).toFloat() * s * 1.6f
                headBone.rotation = jump * 720f; headBone.expression = surprised
            }
            else -> {
                // x equals the jump's lerp target, while y adds 0.05 to the target baseY(0).
                // Rotation then moves toward -70 over the 0.2 window that starts at 6.35.
                headBone.x = bones[0].x - ctx.radius(0) * 0.6f
                headBone.y = ctx.baseY(0) + 0.05f
                headBone.rotation = MathUtil.progress(ctx.time, 6.35f, 0.2f) * -70f
                headBone.expression = Expression.Dizzy; headBone.dizziness = 1f
            }
        }

        // In this window pulse is 0.4·sin(9·clock)+0.6, which ranges from 0.2 to 1.0, and squash
        // jitters between 0.95 and 1.05. After 5.4, squash instead rises steadily toward 1.1 over
        // 0.5.
        if (t > 4.5f && t < 5.9f) {
            bodyBone.expression = happy
            bodyBone.pulse = sin((ctx.clock * 9f).toDouble()).toFloat() * 0.4f + 0.6f
            bodyBone.squash = sin((ctx.clock * 22f).toDouble()).toFloat() * 0.05f + 1f
            bodyBone.lookX = -0.6f
            if (t > 5.4f) {
                bodyBone.expression = Expression.Squeeze
                bodyBone.squash = MathUtil.progress(ctx.time, 5.4f, 0.5f) * 0.1f + 1f
            }
        }

        // squash dips to 0.8 at the middle of the 0.3 window that starts at 5.9. applyBounce
        // writes shake only during 0.9–1.2 and 1.9–2.2, so the two shake writers never run on the
        // same frame.
        if (t > 5.9f && t < 6.3f) {
            bodyBone.flush = 1f; bodyBone.expression = surprised
            bodyBone.squash = 1f - sin((MathUtil.progress(ctx.time, 5.9f, 0.3f) * PI.toFloat()).toDouble()).toFloat() * 0.2f
            ctx.shake = s * 0.2f
        }

        val rightEarBone = bones[0]
        rightEarBone.mouthCurve = 0.6f
        // Bone 0's own wave, 15·sin(7·clock)+50, stays between 35 and 65 until a later window
        // overrides it.
        rightEarBone.rightArmAngle = sin((ctx.clock * 7f).toDouble()).toFloat() * 15f + 50f
        if (t > 6.35f) {
            // The tilt rises to 40 at the middle of the 0.5 window that starts at 6.35 and returns
            // to 0. It starts together with bone 2's final phase next to bone 0.
            val afterP = MathUtil.progress(ctx.time, 6.35f, 0.5f)
            rightEarBone.rotation = sin((afterP * PI.toFloat()).toDouble()).toFloat() * 40f
            rightEarBone.expression = surprised
        }

        // This window overrides the tilt set just above with a fixed -6. Bone 0's speech in
        // drawFrame starts at 6.7, inside this window.
        if (t > 6.6f && t < 7.5f) {
            rightEarBone.tears = 1f; rightEarBone.lookX = -1f; rightEarBone.mouthCurve = -0.2f
            rightEarBone.expression = angry; rightEarBone.sparkleAmount = 0.6f; rightEarBone.rotation = -6f
        }

        // This window has no upper bound, so the raised arms at 165 and the glow hold through to
        // the ending.
        if (t > 7.5f) {
            rightEarBone.leftArmAngle = 165f; rightEarBone.rightArmAngle = 165f
            rightEarBone.expression = angry; rightEarBone.glow = 1f; rightEarBone.lookX = 1f
        }

        // Bone 3's left arm aims at bone 0's centre, using the baseline and the shared clock.
        // drawFrame starts bone 3's second speech at 7.6, the same moment.
        if (t > 7.6f && t < 8.0f) {
            armBone.leftArmAngle = ArmMath.aimAngle(armBone, -1, ctx.centerOf(0), ctx.radius(3), snap.baseline, ctx.clock)
            armBone.leftArmReach = 1.3f; armBone.expression = happy
        }

        if (t > 8.0f) {
            // The ease is cubic: at p 0.5, pull is 0.125, so bone 0 has covered 0.0875 of its gap
            // to armBone.x, and it stops at 70% of that gap. Bone 1 moves linearly with p toward
            // the midpoint between bone 0's home and armBone.x.
            val p = MathUtil.progress(ctx.time, 8.0f, 0.3f)
            val pull = p * p * p
            rightEarBone.x = MathUtil.lerp(ctx.homeX(0), armBone.x, pull * 0.7f)
            bodyBone.x     = MathUtil.lerp(ctx.homeX(1), MathUtil.lerp(ctx.homeX(0), armBone.x, 0.5f), p)
        }

        // This call runs after every other assignment, so any value it sets overrides the poses
        // above. Its 8.3 matches the drawOutro cue in drawFrame.
        DrawUtil.applyEnding(8.3f, 0.6f, -1, ctx)
    }

    /**
     * Both density factors are 1, so dp and sp values convert to pixels one to one wherever this
     * density is used.
     */
    override fun density(): Density = UNIT_DENSITY

    // ─── 绘制特效 + 文字 ───
    override fun drawFrame(canvas: DrawScopeCanvas, ctx: AnimationContext) {
        // drawFrame reads the same cue times as updateSkeleton but never writes to a bone. Every
        // effect is positioned from ctx queries and frame fractions alone.
        val t     = ctx.time
        val snap  = ctx.frame
        val bSize = snap.width
        val hSize = snap.height
        val s     = snap.unit
        // topPt, bone 1's centre, anchors the impact mark and both "RẦM!" captions.
        val topPt = ctx.centerOf(1)

        // 偏移按 (x 高 32 位, y 低 32 位) 打包
        if (t < 0.9f) {
            // Before 0.9, the impact mark sits 0.15·radius(1) below the centre, because negative y
            // points up (up is -s below). Its size is scaled by scaleOf(1).
            val dunkOffset = ctx.radius(1) * 0.15f
            val dunkPos = BitPacker.plus(topPt, (0f.toRawBits().toLong() shl 32) or (dunkOffset.toRawBits().toLong() and 0xffffffffL))
            val dunkSize = ctx.radius(1) * 0.75f
            EffectDraw.impact(canvas, dunkPos, ctx.scaleOf(1) * dunkSize, 0f)
        } else if (t < 1.9f) {
            // Between 0.9 and 1.9 the mark follows arcPoint from topPt, using offset (-2·s,
            // 0.3·height), value 0.5·height and progress tp. Its angle reaches -540 (1.5 × 360) by
            // the end.
            val tp = MathUtil.progress(ctx.time, 0.9f, 1f)
            val impactPos = DrawUtil.arcPoint(topPt, ((-s * 2f).toRawBits().toLong() shl 32) or ((hSize * 0.3f).toRawBits().toLong() and 0xffffffffL), hSize * 0.5f, tp)
            EffectDraw.impact(canvas, impactPos, ctx.radius(1) * 0.75f * ctx.scaleOf(1), tp * -540f)
        }

        // segIdx counts the two passes, so each pass uses a different horizontal noise seed.
        var segIdx = 0
        for (bt in Lists.of(arrayOf(0.9f, 1.9f))) {
            // Each pass lasts 2.2 from its impact time, and sparkles are drawn only while dsP is
            // strictly between 0 and 1. The two sets therefore overlap from 1.9 to 3.1.
            val dsP = MathUtil.progress(ctx.time, bt, 2.2f)
            if (dsP > 0f && dsP < 1f) {
                repeat(14) { i ->
                    val rx     = (MathUtil.noise(segIdx * 3 + i * 7) * 0.7f + 0.15f) * bSize
                    // yOff starts at -s and grows with dsP·height times a factor of 0.8 plus 0.4
                    // times the noise value, so the sparkles move down the frame as the pass
                    // advances.
                    val yOff   = (MathUtil.noise(i + 9) * 0.4f + 0.8f) * (dsP * hSize) + -s
                    val fi     = i.toFloat()
                    val jitterX = sin((9f * dsP + fi).toDouble()).toFloat() * s * 0.3f + rx
                    val center = (jitterX.toRawBits().toLong() shl 32) or (yOff.toRawBits().toLong() and 0xffffffffL)
                    EffectDraw.sparkle(canvas, center, 0.09f * s, fi * 30f + 400f * dsP)
                }
            }
            segIdx++
        }

        // up is one frame unit pointing upward, so offsets written as multiples of it place a
        // caption above its anchor.
        val up = -s
        val bangY = up * 0.6f
        val leftBang  = BitPacker.plus(topPt, ((up * 0.8f).toRawBits().toLong() shl 32) or (bangY.toRawBits().toLong() and 0xffffffffL))
        // The two captions sit 0.8·s to either side of topPt, 0.6·s above it, and appear at the
        // two impact times. Their last arguments, -8 and 8, mirror each other.
        DrawUtil.popText(canvas, ctx, "RẦM!", leftBang, 0.9f, 0.5f, -8f)
        val rightX = s * 0.8f
        val rightBang = BitPacker.plus(topPt, (rightX.toRawBits().toLong() shl 32) or (bangY.toRawBits().toLong() and 0xffffffffL))
        DrawUtil.popText(canvas, ctx, "RẦM!", rightBang, 1.9f, 0.5f, 8f)

        // This burst and caption are placed by fractions of the frame width and height rather than
        // at a bone. Both start at 2.0, just after the second impact.
        EffectDraw.burst(canvas, ((bSize * 0.55f).toRawBits().toLong() shl 32) or ((0.22f * hSize).toRawBits().toLong() and 0xffffffffL), s * 0.5f, MathUtil.progress(ctx.time, 2f, 0.9f))
        DrawUtil.popText(canvas, ctx, "phụt", ((bSize * 0.58f).toRawBits().toLong() shl 32) or ((hSize * 0.12f).toRawBits().toLong() and 0xffffffffL), 2f, 0.6f, -8f)
        DrawUtil.speech(canvas, ctx, 3, "Hakkeyoi!", 2.5f, 0.8f)

        // This window runs from 2.6 to just under 3.2, matching bone 3's forward push, which also
        // starts at 2.6.
        if (t > 2.6f && t < 3.1999998f) {
            repeat(4) { i ->
                val fi   = i.toFloat()
                val yP   = MathUtil.progress(ctx.time, 0.05f * fi + 2.6f, 0.4f)
                val lenP = Easing.mulAdd(fi, s, 0.2f, Float.fromBits((ctx.centerOf(3) and 0xffffffffL).toInt()))
                // Both ends take x from the high half of anchor(3). The segment runs from 0.5·s to
                // 1.2·s left of that x, moves a further s left as yP goes from 0 to 1, and its
                // value (1 - yP)·0.7 falls from 0.7 to 0. Its y is lenP, built from centerOf(3)'s
                // low half.
                val pStart = ((Float.fromBits((ctx.anchor(3) shr 32).toInt()) - (yP + 0.5f) * s).toRawBits().toLong() shl 32) or (lenP.toRawBits().toLong() and 0xffffffffL)
                val pEnd   = ((Float.fromBits((ctx.anchor(3) shr 32).toInt()) - (yP + 1.2f) * s).toRawBits().toLong() shl 32) or (lenP.toRawBits().toLong() and 0xffffffffL)
                // 不透明白色
                DrawScopeCanvas.drawLine(canvas, -4294967296L, pStart, pEnd, 0.04f * s, (1f - yP) * 0.7f, 416)
            }
        }

        // This burst on bone 2 starts at 3.2, the moment updateSkeleton hides that bone.
        val rph = ctx.pointAt(2, 0f, ctx.radius(2) * 0.8f)
        EffectDraw.burst(canvas, rph, s * 0.7f, MathUtil.progress(ctx.time, 3.2f, 0.5f))
        DrawUtil.popText(canvas, ctx, "PỤP", BitPacker.plus(rph, (0f.toRawBits().toLong() shl 32) or (bangY.toRawBits().toLong() and 0xffffffffL)), 3.2f, 0.4f, -8f)

        // The burst at 4.05 ends bone 2's phase at bone 0. The one at 4.25 uses the same
        // -0.9·radius(1) horizontal term at which bone 2 reappears at 4.35.
        val lph = ctx.pointAt(0, 0f, ctx.height(0) * 1.4f)
        val puffSize = s * 0.6f
        EffectDraw.burst(canvas, lph, puffSize, MathUtil.progress(ctx.time, 4.05f, 0.5f))
        EffectDraw.burst(canvas, ctx.pointAt(1, -ctx.radius(1) * 0.9f, ctx.radius(1)), puffSize, MathUtil.progress(ctx.time, 4.25f, 0.4f))

        if (t > 4.5f && t < 5.9f) {
            // This sparkle between bones 2 and 1 runs during bone 1's 4.5–5.9 window. The same
            // 18·clock sine moves it by ±0.1·s and turns it by ±30.
            val bPt = ctx.between(2, 1)
            val wobbleX = sin((ctx.clock * 18f).toDouble()).toFloat() * s * 0.1f
            EffectDraw.sparkle(canvas, BitPacker.plus(bPt, (wobbleX.toRawBits().toLong() shl 32) or (0f.toRawBits().toLong() and 0xffffffffL)), 0.14f * s, sin((ctx.clock * 18f).toDouble()).toFloat() * 30f)
        }

        val fPt = ctx.headPoint(1)
        // This caption appears at 5.9, the start of the shake window in updateSkeleton, offset
        // 0.8·s sideways and 0.3·s up from bone 1's head point.
        DrawUtil.popText(canvas, ctx, "HẮT XÌ!", BitPacker.plus(fPt, (rightX.toRawBits().toLong() shl 32) or ((up * 0.3f).toRawBits().toLong() and 0xffffffffL)), 5.9f, 0.6f, 6f)

        // The slam mark stays on until the outro cue at 8.3. Its particle spray is limited further
        // by burstP.
        if (t < 8.3f) {
            val slampt = ctx.pointAt(0, ctx.radius(0) * 0.9f, ctx.radius(0) * 0.2f)
            // slamR follows scaleOf(0), so the whole mark scales together with bone 0.
            val slamR  = ctx.scaleOf(0) * (s * 0.35f)
            val burstP = MathUtil.progress(ctx.time, 6.35f, 0.5f)
            val colors = Lists.of(arrayOf(ColorValue(-32248250840907776L), ColorValue(-50045173681356800L)))
            // Both ovals below are centred on slampt. The first spans R × 0.7R from (x - 0.5R, y -
            // 0.35R), the second 0.88R × 0.2R from (x - 0.44R, y - 0.1R), with R = slamR. The
            // gradient covers y ± 0.3R.
            val slamY  = Float.fromBits((slampt and 0xffffffffL).toInt())
            val spread = slamR * 0.3f
            val gradient = Gradients.vertical(colors, slamY - spread, slamY + spread, 8)
            val slamX  = Float.fromBits((slampt shr 32).toInt())
            canvas.drawOval(
                gradient,
                ((slamX - slamR * 0.5f).toRawBits().toLong() shl 32) or ((slamY - 0.35f * slamR).toRawBits().toLong() and 0xffffffffL),
                (slamR.toRawBits().toLong() shl 32) or ((slamR * 0.7f).toRawBits().toLong() and 0xffffffffL),
                Fill
            )
            DrawScopeCanvas.drawOval(
                canvas, -36957600876593152L,
                ((slamX - 0.44f * slamR).toRawBits().toLong() shl 32) or ((slamY - slamR * 0.1f).toRawBits().toLong() and 0xffffffffL),
                ((0.88f * slamR).toRawBits().toLong() shl 32) or ((slamR * 0.2f).toRawBits().toLong() and 0xffffffffL),
                0f, null, 120
            )
            if (burstP > 0f && burstP < 1f) {
                repeat(7) { i ->
                    val fade = 1f - burstP
                    // Angles run from -0.15π at i 0 to -0.85π at i 6, in steps of 0.7π/6. Their
                    // sine is negative, so with y pointing down the seven particles fan across the
                    // upper half.
                    val ang  = ((i * 0.7f / 6f + 0.15f) * -PI.toFloat()).toDouble()
                    val dir  = (cos(ang).toFloat().toRawBits().toLong() shl 32) or (sin(ang).toFloat().toRawBits().toLong() and 0xffffffffL)
                    // The radius and the fade value both fall linearly to 0 as burstP reaches 1.
                    // The distance from slampt comes from Easing.scaleOffset with burstP, 1.2, 0.3
                    // and slamR.
                    DrawScopeCanvas.drawCircle(canvas, -32717849680150528L, 0.08f * slamR * fade, BitPacker.plus(slampt, BitPacker.scale(Easing.scaleOffset(burstP, 1.2f, 0.3f, slamR), dir)), fade, null, 112)
                }
            }
        }

        // The remaining captions line up with poses: 6.35 with bone 0's tilt, 6.7 inside its
        // 6.6–7.5 window, 7.6 with bone 3's aim, and 8.3 with applyEnding.
        DrawUtil.popText(canvas, ctx, "OÁI!", BitPacker.plus(ctx.centerOf(0), (0f.toRawBits().toLong() shl 32) or ((up * 0.4f).toRawBits().toLong() and 0xffffffffL)), 6.35f, 0.5f, -8f)
        DrawUtil.speech(canvas, ctx, 0, "Hứ!", 6.7f, 0.9f)
        DrawUtil.speech(canvas, ctx, 3, "Mochi phạm luật!", 7.6f, 0.7f)
        DrawUtil.drawOutro(canvas, ctx, 8.3f)
    }

    /**
     * Draws nothing itself: it wraps block in a restart group and invokes it with the composer and
     * 6. changed(this) adds 32, otherwise 16. The second shouldExecute argument is false only when
     * dirty & 0x13 is 18; for example, flags 2 with this unchanged gives 16 | 2 = 18.
     */
    override fun render(block: Function2<Any?, Any?, Any?>, ctx: Composer, flags: Int) {
        val composer = ctx as Composer
        composer.startRestartGroup(-2101003086)
        val dirty = (if (composer.changed(this)) 32 else 16) or flags
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            block.invoke(composer, 6)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restarter keeps this, block and flags, so a later restart re-enters render with
            // the same inputs.
            scope.updateBlock = ContentRestarter(this, block, flags, 6.toByte())
        }
    }

    /**
     * Returns the five cue times at which updateSkeleton and drawFrame start a phase. The shared
     * companion array itself is returned, so writing into it changes it for every instance.
     */
    override fun getBounds(): FloatArray = OPENING_HOLDS

    /**
     * 9.2 leaves 0.9 after the outro cue at 8.3.
     */
    override fun totalTime(): Float = 9.2f

    override fun getLayoutDirection(): LayoutDirection = LAYOUT_DIRECTION

    /**
     * 0.9 and 1.9 are the two bounce landings, and 5.9 starts the shake window.
     */
    override fun getStages(): FloatArray = OPENING_STAGES

    /**
     * Draws the ground shadow under bone 1 at its home x, 0.2 below its base. Size uses depthScale
     * at that same y, so the shadow scales with depth like the bone. rx is four times ry (2.2
     * against 0.55 of the radius).
     */
    override fun drawEffects(canvas: DrawScopeCanvas, ctx: AnimationContext) {
        val ground = ctx.project(ctx.homeX(1), 0f, ctx.baseY(1) + 0.2f)
        val depth = ctx.depthScale(ctx.baseY(1) + 0.2f)
        val rx = ctx.radius(1) * 2.2f * depth
        val ry = ctx.radius(1) * 0.55f * depth
        DrawScopeCanvas.drawOval(
            canvas, -6234617476546560L,
            BitPacker.minus(ground, ((rx * 1.08f).toRawBits().toLong() shl 32) or ((1.08f * ry).toRawBits().toLong() and 0xffffffffL)),
            ((rx * 2.16f).toRawBits().toLong() shl 32) or ((2.16f * ry).toRawBits().toLong() and 0xffffffffL),
            0.5f, null, 112
        )
        // The two remaining ovals share this exact 2rx × 2ry box and differ in colour, the float
        // argument and ParticleParams (0.14·ry against 0.04·ry).
        val topLeft = BitPacker.minus(ground, (rx.toRawBits().toLong() shl 32) or (ry.toRawBits().toLong() and 0xffffffffL))
        val width = rx * 2f
        val height = 2f * ry
        DrawScopeCanvas.drawOval(
            canvas, -20101984543571968L, topLeft,
            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
            0f, ParticleParams(ry * 0.14f, 0f, 0, 0, 30), 104
        )
        DrawScopeCanvas.drawOval(
            canvas, -13374528159744L,
            BitPacker.minus(ground, (rx.toRawBits().toLong() shl 32) or (ry.toRawBits().toLong() and 0xffffffffL)),
            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
            0.5f, ParticleParams(ry * 0.04f, 0f, 0, 0, 30), 96
        )
    }

    /**
     * Composes one host entry. It keeps three remembered holders, launches two effects that drive
     * them, and builds a full-size box with a scrim layer and the entry content, each animated by
     * the same visibility state. When called from renderLists, selected carries that method's
     * wideScreen flag.
     */
    fun renderItem(isSelected: OverlayEntry, selected: Boolean, ctx: Composer, flags: Int) {
        val composer = ctx as Composer
        composer.startRestartGroup(-390794067)
        // Entry changed adds 4, otherwise 2; selected changed adds 32, otherwise 16. Skipping is
        // possible only when dirty & 0x13 is 18, meaning both were reported unchanged and bit 0 is
        // clear.
        val dirty = flags or (if (composer.changed(isSelected)) 4 else 2) or (if (composer.changedBoolean(selected)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // Each remembered slot follows the same rule: a value is created only when the slot
            // reads back as EmptyMarker.EMPTY. Reads must therefore happen in the same order on
            // every pass, or holders would be swapped.
            var rememberedVisibility = composer.rememberedValue()
            val empty = EmptyMarker.EMPTY
            if (rememberedVisibility === empty) {
                rememberedVisibility = MutableTransitionState(false)
                composer.updateRememberedValue(rememberedVisibility)
            }
            val visibility = rememberedVisibility as MutableTransitionState<Boolean>
            var rememberedSettled = composer.rememberedValue()
            if (rememberedSettled === empty) {
                rememberedSettled = mutableStateOf(false)
                composer.updateRememberedValue(rememberedSettled)
            }
            val settled = rememberedSettled as MutableState<Any?>
            var rememberedClosing = composer.rememberedValue()
            if (rememberedClosing === empty) {
                rememberedClosing = mutableStateOf(false)
                composer.updateRememberedValue(rememberedClosing)
            }
            val closing = rememberedClosing as MutableState<Any?>
            val keyboard = composer.consume(LocalSoftwareKeyboardController) as SoftwareKeyboardController?
            val density = composer.consume(LocalDensity) as Density
            val ime = WindowInsetsAccess.current(composer).ime
            val visibleState: State<Any?> = isSelected.visibleState
            val zIndex = isSelected.zIndex
            val visibleKey = visibleState.value
            // (dirty & 0xe) == 4 is the entry-changed case. That, a new visibility instance, or a
            // change in ime, density or keyboard rebuilds the effect, which is then launched with
            // visibleState.value as its key.
            val effectChanged = ((dirty and 0xe) == 4) or composer.changedInstance(visibility) or composer.changed(ime) or
                composer.changed(density) or composer.changed(keyboard)
            var visibilityEffect = composer.rememberedValue()
            if (effectChanged || visibilityEffect === empty) {
                visibilityEffect = HostVisibilityEffect(isSelected, visibility, ime, density, keyboard, closing, settled, null, 1.toByte())
                composer.updateRememberedValue(visibilityEffect)
            }
            Effects.launched(composer, visibilityEffect as Function2<*, *, *>, visibleKey)
            val current = visibility.currentState
            val settledValue = settled.value as Boolean
            val visibilityChanged = composer.changedInstance(visibility)
            var settleEffect = composer.rememberedValue()
            if (visibilityChanged || settleEffect === empty) {
                settleEffect = SettleEffect(visibility, settled, null, 0.toByte())
                composer.updateRememberedValue(settleEffect)
            }
            // SettleEffect is launched with visibility.currentState and settled.value as its pair
            // of keys.
            Effects.launchedPair(current, settledValue, settleEffect as Function2<*, *, *>, composer)
            val hosts = composer.consume(OverlayLocals.hosts) as SnapshotStateList<*>
            // Fade is used only when selected is true and the entry prefers fading. Otherwise the
            // default enter and exit below slide.
            val useFade = selected && (isSelected.preferFade.getValue() as Boolean)
            val fillModifier = Modifier.fillMaxSize()
            val measurePolicy = BoxLayout.measurePolicy(ALIGN_TOP_START, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localsMap = composer.currentCompositionLocalMap()
            val modifier = ModifierUtils.rememberAndApplyModifier(composer, fillModifier)
            // Node setup order: reuse or create the layout node, then set measure policy, locals
            // and key hash, run APPLY_NODE_HOOK, and set the modifier last. The end(true) at the
            // bottom closes this node.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE)
            } else {
                composer.useNode()
            }
            ComposerSetters.set(composer, SET_MEASURE_POLICY, measurePolicy)
            ComposerSetters.set(composer, SET_LOCALS, localsMap)
            ComposerSetters.set(composer, SET_KEY_HASH, keyHash)
            ComposerSetters.reconcile(composer, APPLY_NODE_HOOK)
            ComposerSetters.set(composer, SET_MODIFIER, modifier)
            val showScrim = isSelected.showScrim.getValue() as Boolean
            val base = Modifier
            if (showScrim) {
                composer.startReplaceGroup(-439297492)
                // The scrim sits 0.001 below the entry, and the alternative layer 0.002 below.
                // Entries get z indexes 1 apart, so with entries at 3 and 4 the second scrim sits
                // at 3.999: above the first entry's content but under its own.
                val scrimModifier = base.zIndex(zIndex - 0.001f)
                val customEnter = isSelected.scrimEnter.getValue() as EnterTransition?
                val scrimEnter = customEnter ?: OverlayDefaults.scrimEnter
                val customExit = isSelected.scrimExit.getValue() as ExitTransition?
                Visibility.animated(
                    visibility, scrimModifier, scrimEnter, customExit ?: OverlayDefaults.scrimExit, null,
                    ComposableLambdas.remember(-1518717996, ScrimContent(isSelected, 0.toByte()), composer),
                    composer, 196608, 16
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-437643673)
                // Without a scrim, DrawUtil.placeholderContent is animated by the same visibility
                // at zIndex - 0.002, with no transitions given.
                Visibility.animated(visibility, base.zIndex(zIndex - 0.002f), null, null, null, DrawUtil.placeholderContent, composer, 196608, 28)
                composer.end(false)
            }
            val contentModifier = base.zIndex(zIndex)
            var enter = isSelected.enterTransition.getValue() as EnterTransition?
            if (enter == null) {
                // The default enter is remembered and rebuilt only when useFade flips. It is
                // either a fade plus scale on a spring with damping 0.9, stiffness 438.6 and
                // visibility threshold 0.0001, or a slide on a spring with damping 0.88 and
                // stiffness 450.
                composer.startReplaceGroup(955755041)
                OverlayDefaults.host
                val threshold = 0.0001f
                val fadeChanged = composer.changedBoolean(useFade)
                var spec = composer.rememberedValue()
                if (fadeChanged || spec === empty) {
                    if (useFade) {
                        spec = fadeIn(SpringSpec(0.9f, 438.6f, threshold))
                            .plus(scaleIn(SpringSpec(0.9f, 438.6f, threshold)))
                    } else {
                        val spring = spring<IntOffset>(0.88f, 450f)
                        val offsetLambda = SlideLambdas(12.toByte())
                        val slide = SlideOffset(offsetLambda, 7.toByte())
                        spec = slideIn(spring, slide as (IntSize) -> IntOffset)
                    }
                    composer.updateRememberedValue(spec)
                }
                enter = spec as EnterTransition
            } else {
                composer.startReplaceGroup(955754080)
            }
            composer.end(false)
            var exit = isSelected.exitTransition.getValue() as ExitTransition?
            if (exit == null) {
                composer.startReplaceGroup(955758784)
                OverlayDefaults.host
                val fadeChanged = composer.changedBoolean(useFade)
                var spec = composer.rememberedValue()
                if (fadeChanged || spec === empty) {
                    if (useFade) {
                        // The default exit is a 200 ms tween with SharedToken(12) easing, used for
                        // fade plus scale or for the slide. Exit uses a tween where enter uses
                        // springs.
                        spec = fadeOut(tween(200, easing = SharedToken(12.toByte())))
                            .plus(scaleOut(tween(200, easing = SharedToken(12.toByte()))))
                    } else {
                        val tween = tween<IntOffset>(200, easing = SharedToken(12.toByte()))
                        val offsetLambda = SlideLambdas(12.toByte())
                        val slide = SlideOffset(offsetLambda, 4.toByte())
                        spec = slideOut(tween, slide as (IntSize) -> IntOffset)
                    }
                    composer.updateRememberedValue(spec)
                }
                exit = spec as ExitTransition
            } else {
                composer.startReplaceGroup(955757854)
            }
            composer.end(false)
            // The content uses the entry's own z index, and EntryContent also receives the hosts
            // list consumed above.
            Visibility.animated(
                visibility, contentModifier, enter, exit, null,
                ComposableLambdas.remember(1223001487, EntryContent(isSelected, hosts, 1.toByte()), composer),
                composer, 196608, 16
            )
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ItemRestarter(2.toByte(), flags, this, isSelected, selected)
        }
    }

    /**
     * Registers one host entry for as long as this call runs in composition, and draws nothing
     * itself. It creates an OverlayEntry on the first pass, pushes the latest arguments into
     * updated states handed to HostSync, launches RegisterEffect keyed on visibleState.value, and
     * attaches RemoveOnDispose.
     */
    fun renderSection(visibleState: MutableState<Any?>, enter: EnterTransition?, exit: ExitTransition?, showScrim: Boolean, preferFade: Boolean, useOverride: Boolean, content: Function2<Any?, Any?, Any?>, ctx: Composer, flags: Int) {
        val composer = ctx as Composer
        composer.startRestartGroup(200290691)
        // Skipping requires dirty & 0x12492493 to equal 0x12492492. Bits 16, 19, 22 and 25 always
        // come from the constant, and bits 4, 7 and 28 mean enter, exit and useOverride were
        // reported unchanged. Bits 1, 10 and 13 can only come from flags.
        val dirty = flags or (if (composer.changed(enter)) 32 else 16) or (if (composer.changed(exit)) 256 else 128) or 0x6db0000 or
            (if (composer.changedBoolean(useOverride)) 536870912 else 268435456)
        if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378)) {
            val list: List<*>
            // With useOverride, the hostsOverride local is used when it is non-null. Otherwise,
            // and always without useOverride, the shared hosts list is used.
            if (useOverride) {
                composer.startReplaceGroup(1151198821)
                var overridden = composer.consume(OverlayLocals.hostsOverride) as List<*>?
                if (overridden == null) {
                    composer.startReplaceGroup(-794146966)
                    overridden = composer.consume(OverlayLocals.hosts) as SnapshotStateList<*>
                } else {
                    composer.startReplaceGroup(-794148547)
                }
                composer.end(false)
                composer.end(false)
                list = overridden
            } else {
                composer.startReplaceGroup(1151276166)
                list = composer.consume(OverlayLocals.hosts) as SnapshotStateList<*>
                composer.end(false)
            }
            var rememberedEntry = composer.rememberedValue()
            val empty = EmptyMarker.EMPTY
            if (rememberedEntry === empty) {
                // Each new entry takes the global counter's value once and bumps the counter by 1,
                // so later entries stack above earlier ones. Later passes reuse the remembered
                // entry and its z index.
                val zIndex = OverlayDefaults.nextZIndex
                OverlayDefaults.nextZIndex = 1f + zIndex
                rememberedEntry = OverlayEntry(visibleState, zIndex)
                composer.updateRememberedValue(rememberedEntry)
            }
            val entry = rememberedEntry as OverlayEntry
            val enterState = States.rememberUpdated(enter, composer)
            val exitState = States.rememberUpdated(exit, composer)
            val showScrimState = States.rememberUpdated(showScrim, composer)
            val preferFadeState = States.rememberUpdated(preferFade, composer)
            // The scrim and alternative transition states are always given null here.
            val scrimEnterState = States.rememberUpdated(null, composer)
            val scrimExitState = States.rememberUpdated(null, composer)
            val altEnterState = States.rememberUpdated(null, composer)
            val altExitState = States.rememberUpdated(null, composer)
            val contentState = States.rememberUpdated(content, composer)
            // The sync action is rebuilt when the entry or any state holder changes.
            // Effects.sideEffect receives it on every pass that executes.
            val syncChanged = composer.changed(entry) or composer.changed(enterState) or composer.changed(exitState) or
                composer.changed(showScrimState) or composer.changed(preferFadeState) or composer.changed(scrimEnterState) or
                composer.changed(scrimExitState) or composer.changed(altEnterState) or composer.changed(altExitState) or
                composer.changed(contentState)
            var sync = composer.rememberedValue()
            if (syncChanged || sync === empty) {
                val action = HostSync(entry, enterState, exitState, showScrimState, preferFadeState, scrimEnterState, scrimExitState, altEnterState, altExitState, contentState)
                composer.updateRememberedValue(action)
                sync = action
            }
            Effects.sideEffect(sync as Action, composer)
            val visibleKey = visibleState.value
            // RegisterEffect and RemoveOnDispose are both rebuilt when the list instance or the
            // entry changes, so switching between the override list and the shared list hands the
            // new list to both.
            val registerChanged = composer.changedInstance(list) or composer.changed(entry)
            var register = composer.rememberedValue()
            if (registerChanged || register === empty) {
                val effect = RegisterEffect(visibleState, list, entry, null, 2.toByte())
                composer.updateRememberedValue(effect)
                register = effect
            }
            Effects.launched(composer, register as Function2<*, *, *>, visibleKey)
            val entryState = entry.visibleState
            val disposeChanged = composer.changedInstance(list) or composer.changed(entry)
            var dispose = composer.rememberedValue()
            if (disposeChanged || dispose === empty) {
                dispose = RemoveOnDispose(list, entry, 14.toByte())
                composer.updateRememberedValue(dispose)
            }
            // The key is the remembered entry's visibleState, not the visibleState parameter.
            Effects.disposable(entryState, dispose as DisposableEffectScope.() -> DisposableEffectResult, composer)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = SectionRestarter(this, visibleState, enter, exit, showScrim, preferFade, useOverride, content, flags, 1.toByte())
        }
    }

    /**
     * Draws every registered entry: all hosts through renderItem, then all overlays through
     * renderRow, each in a key group keyed by its visibleState so remembered state follows the
     * entry when lists reorder. It then launches CountEffect on both sizes and attaches
     * RemoveOnDispose for both lists.
     */
    fun renderLists(flags: Int, ctx: Composer) {
        val composer = ctx as Composer
        composer.startRestartGroup(-74985928)
        val skipBit = flags and 1
        var wideScreen = true
        // This method has no parameters to compare, so the second argument is just bit 0 of flags.
        if (composer.shouldExecute(skipBit, skipBit != 0)) {
            val hosts = composer.consume(OverlayLocals.hosts) as SnapshotStateList<*>
            val overlays = composer.consume(OverlayLocals.overlays) as SnapshotStateList<*>
            val windowInfo = composer.consume(LocalWindowInfo) as WindowInfo
            val height = windowInfo.containerDpSize.height
            // The window counts as compact if either side is small. 411 × 891 dp gives false
            // because 411 < 480, and 800 × 700 gives false because 700 < 840. The flag becomes
            // renderItem's selected and so decides between fade and slide.
            if (windowInfo.containerDpSize.width < 480.dp || height < 840.dp) {
                wideScreen = false
            }
            composer.startReplaceGroup(952973683)
            val hostIterator = hosts.listIterator() as ListIterator<*>
            while (hostIterator.hasNext()) {
                val host = hostIterator.next() as OverlayEntry
                composer.startKeyGroup(952975095, host.visibleState)
                // Each entry is drawn by the shared OverlayDefaults.host instance, not by this
                // one, with flags 384.
                OverlayDefaults.host.renderItem(host, wideScreen, composer, 384)
                composer.end(false)
            }
            composer.end(false)
            composer.startReplaceGroup(952982109)
            val overlayIterator = overlays.listIterator() as ListIterator<*>
            while (overlayIterator.hasNext()) {
                val overlay = overlayIterator.next() as OverlayEntry
                composer.startKeyGroup(952983490, overlay.visibleState)
                OverlayDefaults.host.renderRow(overlay, composer, 48)
                composer.end(false)
            }
            composer.end(false)
            val hostCount = hosts.size
            val overlayCount = overlays.size
            val countChanged = composer.changed(hosts) or composer.changed(overlays)
            var countEffect = composer.rememberedValue()
            val empty = EmptyMarker.EMPTY
            if (countChanged || countEffect === empty) {
                countEffect = CountEffect(hosts, overlays, null, 11.toByte())
                composer.updateRememberedValue(countEffect)
            }
            // CountEffect is keyed on both sizes, so it is launched again whenever an entry is
            // added to or removed from either list.
            Effects.launchedPair(hostCount, overlayCount, countEffect as Function2<*, *, *>, composer)
            val disposeChanged = composer.changed(hosts) or composer.changed(overlays)
            var dispose = composer.rememberedValue()
            if (disposeChanged || dispose === empty) {
                dispose = RemoveOnDispose(hosts, overlays, 13.toByte())
                composer.updateRememberedValue(dispose)
            }
            Effects.disposable(Unit, dispose as DisposableEffectScope.() -> DisposableEffectResult, composer)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ListsRestarter(this, flags, 0.toByte())
        }
    }

    /**
     * Counterpart of renderItem for overlays, with the same holders, node setup and z layering. It
     * has no keyboard, insets or density inputs, uses fixed fades of 200 ms in and 150 ms out, and
     * adds a back handler that runs DismissAction.
     */
    fun renderRow(entry: OverlayEntry, ctx: Composer, flags: Int) {
        val composer = ctx as Composer
        composer.startRestartGroup(-1330679091)
        val dirty = (if (composer.changed(entry)) 4 else 2) or flags
        // Entry changed adds 4, otherwise 2. Skipping needs dirty & 3 to equal 2, meaning the
        // entry was reported unchanged and bit 0 is clear.
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            var rememberedVisibility = composer.rememberedValue()
            val empty = EmptyMarker.EMPTY
            if (rememberedVisibility === empty) {
                rememberedVisibility = MutableTransitionState(false)
                composer.updateRememberedValue(rememberedVisibility)
            }
            val visibility = rememberedVisibility as MutableTransitionState<Boolean>
            var rememberedSettled = composer.rememberedValue()
            if (rememberedSettled === empty) {
                rememberedSettled = mutableStateOf(false)
                composer.updateRememberedValue(rememberedSettled)
            }
            val settled = rememberedSettled as MutableState<Any?>
            var rememberedClosing = composer.rememberedValue()
            if (rememberedClosing === empty) {
                rememberedClosing = mutableStateOf(false)
                composer.updateRememberedValue(rememberedClosing)
            }
            val closing = rememberedClosing as MutableState<Any?>
            val visibleState: State<Any?> = entry.visibleState
            val zIndex = entry.zIndex
            val visibleKey = visibleState.value
            val entryBits = dirty and 0xe
            // entryBits 4 is the entry-changed case. That, or a new visibility instance, rebuilds
            // OverlayVisibilityEffect.
            val effectChanged = (entryBits == 4) or composer.changedInstance(visibility)
            var visibilityEffect = composer.rememberedValue()
            if (effectChanged || visibilityEffect === empty) {
                val effect = OverlayVisibilityEffect(entry, visibility, closing, settled, null, 2.toByte())
                composer.updateRememberedValue(effect)
                visibilityEffect = effect
            }
            Effects.launched(composer, visibilityEffect as Function2<*, *, *>, visibleKey)
            val current = visibility.currentState
            val settledValue = settled.value as Boolean
            val visibilityChanged = composer.changedInstance(visibility)
            var settleEffect = composer.rememberedValue()
            if (visibilityChanged || settleEffect === empty) {
                settleEffect = SettleEffect(visibility, settled, null, 1.toByte())
                composer.updateRememberedValue(settleEffect)
            }
            Effects.launchedPair(current, settledValue, settleEffect as Function2<*, *, *>, composer)
            val overlays = composer.consume(OverlayLocals.overlays) as SnapshotStateList<*>
            val fillModifier = Modifier.fillMaxSize()
            val measurePolicy = BoxLayout.measurePolicy(ALIGN_TOP_START, false)
            val keyHash = composer.compoundKeyHash.hashCode()
            val localsMap = composer.currentCompositionLocalMap()
            val modifier = ModifierUtils.rememberAndApplyModifier(composer, fillModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(NodeFactories.LAYOUT_NODE)
            } else {
                composer.useNode()
            }
            ComposerSetters.set(composer, SET_MEASURE_POLICY, measurePolicy)
            ComposerSetters.set(composer, SET_LOCALS, localsMap)
            ComposerSetters.set(composer, SET_KEY_HASH, keyHash)
            ComposerSetters.reconcile(composer, APPLY_NODE_HOOK)
            ComposerSetters.set(composer, SET_MODIFIER, modifier)
            val showScrim = entry.showScrim.getValue() as Boolean
            val base = Modifier
            if (showScrim) {
                composer.startReplaceGroup(1539337049)
                val scrimModifier = base.zIndex(zIndex - 0.001f)
                val customEnter = entry.scrimEnter.getValue() as EnterTransition?
                val scrimEnter = customEnter ?: OverlayDefaults.overlayScrimEnter
                val customExit = entry.scrimExit.getValue() as ExitTransition?
                val scrimExit = customExit ?: OverlayDefaults.overlayScrimExit
                val scrimContent = DrawUtil.overlayContent
                Visibility.animated(visibility, scrimModifier, scrimEnter, scrimExit, null, scrimContent, composer, 196608, 16)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1540670824)
                Visibility.animated(visibility, base.zIndex(zIndex - 0.002f), null, null, null, DrawUtil.overlayPlaceholderContent, composer, 196608, 28)
                composer.end(false)
            }
            val contentModifier = base.zIndex(zIndex)
            var enter = entry.enterTransition.getValue() as EnterTransition?
            if (enter == null) {
                composer.startReplaceGroup(-781543796)
                OverlayDefaults.host
                var spec = composer.rememberedValue()
                // These defaults depend on no input, so each is built once and reused from its
                // slot.
                if (spec === empty) {
                    spec = fadeIn(tween(200))
                    composer.updateRememberedValue(spec)
                }
                enter = spec as EnterTransition
            } else {
                composer.startReplaceGroup(-781544726)
            }
            composer.end(false)
            var exit = entry.exitTransition.getValue() as ExitTransition?
            if (exit == null) {
                composer.startReplaceGroup(-781540757)
                OverlayDefaults.host
                var spec = composer.rememberedValue()
                if (spec === empty) {
                    spec = fadeOut(tween(150))
                    composer.updateRememberedValue(spec)
                }
                exit = spec as ExitTransition
            } else {
                composer.startReplaceGroup(-781541656)
            }
            composer.end(false)
            Visibility.animated(
                visibility, contentModifier, enter, exit, null,
                ComposableLambdas.remember(110319151, EntryContent(entry, overlays, 0.toByte()), composer),
                composer, 196608, 16
            )
            val backOwner = BackAccess.current(composer)
            // Back is handled only when the entry asks for it and the transition is shown or
            // headed to shown. During an unfinished exit, currentState can still be true, so
            // handling stays on until the exit settles.
            val backEnabled = (entry.handleBack.getValue() as Boolean) &&
                (visibility.currentState || visibility.targetState)
            // DismissAction is rebuilt only when the entry changed.
            val dismissChanged = entryBits == 4
            var dismiss = composer.rememberedValue()
            if (dismissChanged || dismiss === empty) {
                dismiss = DismissAction(entry, 14.toByte())
                composer.updateRememberedValue(dismiss)
            }
            BackHandling.handle(backOwner, backEnabled, null, dismiss as Action, composer, 0, 4)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = RowRestarter(this, entry, flags, 3.toByte())
        }
    }

    /**
     * Follows the same registration flow as renderSection, but for the overlays list. handleBack
     * takes the place renderSection gives to preferFade, and only two null scrim states are
     * created.
     */
    fun renderOverlay(visibleState: MutableState<Any?>, enter: EnterTransition?, exit: ExitTransition?, showScrim: Boolean, handleBack: Boolean, useOverride: Boolean, content: Function2<Any?, Any?, Any?>, ctx: Composer, flags: Int) {
        val composer = ctx as Composer
        composer.startRestartGroup(385483896)
        // Skipping requires dirty & 0x2492493 to equal 0x2492492. Bits 16 and 19 come from the
        // constant; bits 4, 7 and 22 mean enter, exit and useOverride were reported unchanged;
        // bits 1, 10, 13 and 25 can only come from flags.
        val dirty = flags or (if (composer.changed(enter)) 32 else 16) or (if (composer.changed(exit)) 256 else 128) or 0x1b0000 or
            (if (composer.changedBoolean(useOverride)) 8388608 else 4194304)
        if (composer.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
            val list: List<*>
            if (useOverride) {
                composer.startReplaceGroup(-791115566)
                var overridden = composer.consume(OverlayLocals.overlaysOverride) as List<*>?
                if (overridden == null) {
                    composer.startReplaceGroup(1082860319)
                    overridden = composer.consume(OverlayLocals.overlays) as SnapshotStateList<*>
                } else {
                    composer.startReplaceGroup(1082858800)
                }
                composer.end(false)
                composer.end(false)
                list = overridden
            } else {
                composer.startReplaceGroup(-791040174)
                list = composer.consume(OverlayLocals.overlays) as SnapshotStateList<*>
                composer.end(false)
            }
            var rememberedEntry = composer.rememberedValue()
            val empty = EmptyMarker.EMPTY
            if (rememberedEntry === empty) {
                // Uses the same counter as renderSection, so hosts and overlays draw their z
                // indexes from one increasing sequence.
                val zIndex = OverlayDefaults.nextZIndex
                OverlayDefaults.nextZIndex = 1f + zIndex
                rememberedEntry = OverlayEntry(visibleState, zIndex)
                composer.updateRememberedValue(rememberedEntry)
            }
            val entry = rememberedEntry as OverlayEntry
            val enterState = States.rememberUpdated(enter, composer)
            val exitState = States.rememberUpdated(exit, composer)
            val showScrimState = States.rememberUpdated(showScrim, composer)
            val handleBackState = States.rememberUpdated(handleBack, composer)
            val scrimEnterState = States.rememberUpdated(null, composer)
            val scrimExitState = States.rememberUpdated(null, composer)
            val contentState = States.rememberUpdated(content, composer)
            val syncChanged = composer.changed(entry) or composer.changed(enterState) or composer.changed(exitState) or
                composer.changed(showScrimState) or composer.changed(handleBackState) or composer.changed(scrimEnterState) or
                composer.changed(scrimExitState) or composer.changed(contentState)
            var sync = composer.rememberedValue()
            if (syncChanged || sync === empty) {
                val action = OverlaySync(entry, enterState, exitState, showScrimState, handleBackState, scrimEnterState, scrimExitState, contentState)
                composer.updateRememberedValue(action)
                sync = action
            }
            Effects.sideEffect(sync as Action, composer)
            val visibleKey = visibleState.value
            val registerChanged = composer.changedInstance(list) or composer.changed(entry)
            var register = composer.rememberedValue()
            if (registerChanged || register === empty) {
                val effect = RegisterEffect(visibleState, list, entry, null, 3.toByte())
                composer.updateRememberedValue(effect)
                register = effect
            }
            Effects.launched(composer, register as Function2<*, *, *>, visibleKey)
            val entryState = entry.visibleState
            val disposeChanged = composer.changedInstance(list) or composer.changed(entry)
            var dispose = composer.rememberedValue()
            if (disposeChanged || dispose === empty) {
                dispose = RemoveOnDispose(list, entry, 12.toByte())
                composer.updateRememberedValue(dispose)
            }
            Effects.disposable(entryState, dispose as DisposableEffectScope.() -> DisposableEffectResult, composer)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = SectionRestarter(this, visibleState, enter, exit, showScrim, handleBack, useOverride, content, flags, 0.toByte())
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Loads workerClassName by name, requires it to extend WorkerInstance and to declare a
     * (Context, WorkerParameters) constructor, and creates one instance through that constructor.
     * Each failing step logs the class name under WorkerFactoryTags.TAG and rethrows the original
     * exception.
     */
    fun createWorker(context: Context, workerClassName: String, parameters: WorkerParameters): WorkerInstance? {
        val workerClass: Class<out WorkerInstance>
        try {
            workerClass = Class.forName(workerClassName).asSubclass(WorkerInstance::class.java)
        } catch (e: Throwable) {
            WorkLog.get().error(WorkerFactoryTags.TAG, "Invalid class: " + workerClassName, e)
            throw e
        }
        val worker: WorkerInstance
        try {
            // getDeclaredConstructor also finds non-public constructors, but newInstance on an
            // inaccessible one throws IllegalAccessException, which is logged and rethrown like
            // any other failure.
            worker = workerClass.getDeclaredConstructor(Context::class.java, WorkerParameters::class.java)
                .newInstance(context, parameters) as WorkerInstance
        } catch (e: Throwable) {
            WorkLog.get().error(WorkerFactoryTags.TAG, "Could not instantiate " + workerClassName, e)
            throw e
        }
        // Each call must hand out a fresh worker. An instance already marked used goes to
        // error (IllegalStateException), so null is never returned.
        if (!worker.used) {
            return worker
        }
        error(
            java.lang.String.join("",
                "WorkerFactory (", javaClass.name, ") returned an instance of a ListenableWorker (", workerClassName,
                ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker."
            )
        )
        return null
    }

    /**
     * Decodes on Dispatchers.IO, bounded by the screen's larger side, and returns null if decoding
     * gives no bitmap. Otherwise it blurs on Dispatchers.Default and returns that task's result.
     */
    suspend fun loadScaledBitmap(context: Context, file: File, blur: Float): Any? {
        val maxSize = getLargerScreenDimension(context)
        Dispatchers.Default
        val bitmap = withContext(Dispatchers.IO, BitmapDecodeTask(file, maxSize, null, 3.toByte())) as Bitmap?
            ?: return null
        val density = context.resources.displayMetrics.density
        // blur is clamped to 0..40 before being scaled by density. For example, 60 on a density of
        // 2.75 gives 110 px, and the extra argument 8·density is 22 px there.
        val blurPx = Ranges.clamp(blur, 0f, 40f) * density
        return withContext(Dispatchers.Default, BlurTask(blurPx, bitmap, 8f * density, null))
    }

    /**
     * Returns early when the mode resolves to no file, or when the key matches the cached key and
     * a cached result exists.
     */
    suspend fun refreshBackground(context: Context, mode: Int, blur: Float) {
        val file = resolveWallpaperFile(mode, context) ?: return

        val key = buildCacheKey(file, getLargerScreenDimension(context), blur)
        if (key == cachedKey && cachedResult != null) {
            return
        }

        // Only a non-null result replaces the cache. A failed decode leaves the previous result
        // and key in place, and the next call with this key tries again because the keys still
        // differ.
        val result = loadScaledBitmap(context, file, blur) as CachedResult?
        if (result != null) {
            cachedResult = result
            cachedKey = key
        }
    }

    override fun toString(): String = when (variant.toInt()) {
        17 -> "{}"
        else -> super.toString()
    }

    /**
     * Shared by every instance: the wallpaper cache pair written by refreshBackground, the preset
     * variant instances, the bias alignments, the node setters used by renderItem and renderRow,
     * and the cue-time arrays.
     */
    companion object {
        /**
         * Both cache fields are volatile, so a write made on one dispatcher thread is seen by the
         * next check on another. They are written separately, cachedResult first.
         */
        @JvmField @Volatile var cachedResult: CachedResult? = null
        @JvmField @Volatile var cachedKey: String? = null
        @JvmField val VARIANT_0 = SumoWallpaper(0.toByte())
        /**
         * Bias -1 means start or top, 0 means centre and 1 means end or bottom. ALIGN_TOP_START is
         * the box alignment for both overlay layouts.
         */
        @JvmField val ALIGN_TOP_START = BiasAlignment(-1f, -1f)
        @JvmField val ALIGN_TOP_CENTER = BiasAlignment(0f, -1f)
        @JvmField val ALIGN_TOP_END = BiasAlignment(1f, -1f)
        @JvmField val ALIGN_CENTER_START = BiasAlignment(-1f, 0f)
        @JvmField val ALIGN_CENTER = BiasAlignment(0f, 0f)
        @JvmField val ALIGN_CENTER_END = BiasAlignment(1f, 0f)
        @JvmField val ALIGN_BOTTOM_START = BiasAlignment(-1f, 1f)
        @JvmField val ALIGN_BOTTOM_CENTER = BiasAlignment(0f, 1f)
        @JvmField val ALIGN_BOTTOM_END = BiasAlignment(1f, 1f)
        @JvmField val HORIZONTAL_START = HorizontalBias(-1f)
        @JvmField val HORIZONTAL_CENTER = HorizontalBias(0f)
        @JvmField val HORIZONTAL_END = HorizontalBias(1f)
        @JvmField val VERTICAL_TOP = VerticalBias(-1f)
        @JvmField val VERTICAL_CENTER = VerticalBias(0f)
        @JvmField val VERTICAL_BOTTOM = VerticalBias(1f)
        @JvmField val VARIANT_2 = SumoWallpaper(2.toByte())
        @JvmField val VARIANT_3 = SumoWallpaper(3.toByte())
        @JvmField val VARIANT_5 = SumoWallpaper(5.toByte())
        @JvmField val VARIANT_6 = SumoWallpaper(6.toByte())
        /**
         * These four setters and the hook are applied, in the order used by renderItem and
         * renderRow, to each new or reused layout node.
         */
        @JvmField val SET_MODIFIER = NodeUpdaters(21.toByte())
        @JvmField val SET_LOCALS = NodeUpdaters(22.toByte())
        @JvmField val SET_MEASURE_POLICY = NodeUpdaters(23.toByte())
        @JvmField val SET_KEY_HASH = NodeUpdaters(24.toByte())
        @JvmField val APPLY_NODE_HOOK = NodeHook(12.toByte())
        @JvmField val VARIANT_7 = SumoWallpaper(7.toByte())
        @JvmField val VARIANT_9 = SumoWallpaper(9.toByte())
        @JvmField val VARIANT_10 = SumoWallpaper(10.toByte())
        @JvmField val VARIANT_11 = SumoWallpaper(11.toByte())
        @JvmField val VARIANT_12 = SumoWallpaper(12.toByte())
        @JvmField val VARIANT_13 = SumoWallpaper(13.toByte())
        @JvmField val VARIANT_14 = SumoWallpaper(14.toByte())
        @JvmField val VARIANT_15 = SumoWallpaper(15.toByte())
        @JvmField val VARIANT_16 = SumoWallpaper(16.toByte())
        @JvmField val LAYOUT_DIRECTION = LayoutDirection.Ltr
        @JvmField val UNIT_DENSITY = Density(1f, 1f)
        @JvmField val VARIANT_17 = SumoWallpaper(17.toByte())
        @JvmField val VARIANT_18 = SumoWallpaper(18.toByte())
        @JvmField val VARIANT_19 = SumoWallpaper(19.toByte())
        @JvmField val VARIANT_21 = SumoWallpaper(21.toByte())
        @JvmField val VARIANT_22 = SumoWallpaper(22.toByte())
        @JvmField val VARIANT_23 = SumoWallpaper(23.toByte())
        @JvmField val VARIANT_24 = SumoWallpaper(24.toByte())
        @JvmField val OPENING_HOLDS = floatArrayOf(2.6f, 3.2f, 4.05f, 6.35f, 7.6f)
        @JvmField val OPENING_STAGES = floatArrayOf(0.9f, 1.9f, 5.9f)
        @JvmField val VARIANT_25 = SumoWallpaper(25.toByte())
        @JvmField val VARIANT_26 = SumoWallpaper(26.toByte())
        @JvmField val VARIANT_27 = SumoWallpaper(27.toByte())
        @JvmField val VARIANT_28 = SumoWallpaper(28.toByte())

        /**
         * Joins path, last-modified time, length, larger screen side and blur with colons.
         * Replacing the file, a different larger side or a new blur therefore gives a new key;
         * with size 2400 and blur 12.0 the key ends ":2400:12.0".
         */
        @JvmStatic
        fun buildCacheKey(file: File, i: Int, f: Float): String =
            "${file.path}:${file.lastModified()}:${file.length()}:$i:$f"

        /**
         * Mode 1 means no file and mode 2 means glass_bg.jpg; any other value, including 0 and
         * negatives, means glass_wallpaper, both under filesDir. The file is returned only if it
         * exists as a regular file.
         */
        @JvmStatic
        fun resolveWallpaperFile(i: Int, context: Context): File? {
            val f = when (i) {
                1 -> null
                2 -> {
                    File(context.filesDir, "glass_bg.jpg")
                }
                else -> File(context.filesDir, "glass_wallpaper")
            }
            return f?.takeIf { it.isFile }
        }

        /**
         * Takes the larger of width and height in pixels, so 1080 × 2400 gives 2400 in either
         * orientation and rotating the screen leaves the cache key unchanged.
         */
        @JvmStatic
        fun getLargerScreenDimension(context: Context): Int = context.resources.displayMetrics.let { maxOf(it.widthPixels, it.heightPixels) }

        /**
         * Animates bone 1 around one landing time bt. During the 0.45 before bt, it leans by
         * lRight·14·sin(π·bFly), peaking at the midpoint, and adds a hop from Easing.mulAdd. For
         * the 0.3 after bt, it squashes and shakes the frame.
         */
        @JvmStatic
        fun applyBounce(ln: AnimationContext, bt: Float, lRight: Float) {
            val bi   = ln.characters
            val s    = ln.frame.unit
            val bf   = bi[1]
            val bFly = MathUtil.progress(ln.time, bt - 0.45f, 0.45f)
            if (bFly > 0f && bFly < 1f) {
                val wavePt = bFly * PI.toFloat()
                bf.rotation = lRight * 14f * sin(wavePt.toDouble()).toFloat()
                bf.hop = Easing.mulAdd(sin((wavePt * 0.5f).toDouble()).toFloat(), s, 0.5f, bf.hop)
            }
            val sqP = ln.time
            // Squash bottoms out at 0.75 at bt + 0.15. Shake decays from 0.28·s at bt to about
            // 0.046·s at bt + 0.3, since exp(-1.8) is about 0.165.
            if (sqP > bt && sqP < bt + 0.3f) {
                val sqProg = MathUtil.progress(sqP, bt, 0.3f)
                bf.squash = 1f - sin((sqProg * PI.toFloat()).toDouble()).toFloat() * 0.25f
                ln.shake = s * 0.28f * exp(-(ln.time - bt) * 6f)
            }
        }
    }
}
