/*
 * Animates a short timed scene among four characters, driven entirely by the current time in the
 * AnimationContext. updateSkeleton writes pose, expression and visibility fields onto the
 * context's sprites through overlapping time windows, where a later block overwrites what an
 * earlier block set in the same frame. drawFrame then paints effects over the same timeline: a
 * travelling disc, rising and flying handle sprites, a dot trail, flickering bands, a cell
 * scatter, a ring and text pops. The two methods share time constants and rely on matching
 * windows, such as the snake being hidden exactly while its cells are scattered. Points are packed
 * as two floats in one long, with the first in the high 32 bits and the second in the low 32 bits.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class BattleIntroScene implements Performer {

    /**
     * Shared instance; the class has no per-instance fields, so every frame's state comes from the
     * context passed in.
     */
    public static final BattleIntroScene INSTANCE = new BattleIntroScene();

    /**
     * Times of the three beats: drawFrame launches one flying sprite burst at each, and the
     * jumper's arm pose starts 0.2 s before the first.
     */
    public static final float[] beatTimes = { 5.1f, 5.4f, 5.7f };
    /**
     * Stage times returned by getStages; the middle three are copied from beatTimes at class
     * initialization, so the array stays ascending only while the beats lie between 4.0 and 8.0.
     */
    public static final float[] keyTimes = { 1.1f, 4.0f, beatTimes[0], beatTimes[1], beatTimes[2], 8.0f };
    /**
     * Returned by getBounds; 6.3 and 6.6 are also written as literals in several windows below, so
     * changing these values alone moves none of those events.
     */
    public static final float[] endTimes = { 6.3f, 6.6f };

    /** Reference point on character 1 used by the bubbles and projectiles. */
    public static long snakeBase(AnimationContext ctx) {
        // Built fresh from ctx on every call, so it follows character 1 as it moves; the result is
        // a packed two-float point.
        return BitPacker.plus(
                ctx.pointAt(1, 0f, 0.55f * ctx.size(1)),
                (long) Float.floatToRawIntBits(0f) << 32 | Float.floatToRawIntBits(0f) & 0xffffffffL);
    }

    @Override
    public void updateSkeleton(AnimationContext ctx) {
        float t = ctx.time;
        float seg = ctx.frame.barWidth;
        // Index roles used throughout: 1 is the lead, 3 the jumper, 2 the snake and 0 the gm;
        // drawFrame uses the same indices directly.
        Sprite lead = ctx.characters[1];
        Sprite jumper = ctx.characters[3];
        Sprite snake = ctx.characters[2];
        Sprite gm = ctx.characters[0];
        final Expression Happy = Expression.Happy, Angry = Expression.Angry, Surprised = Expression.Surprised;

        lead.opacity = 0.7f;
        if (t > 0.2f && t < 1.1f) {
            // The arm goes from 18 to 110 degrees as the progress measured from 0.2 rises from 0
            // to 1; at a progress of 0.5 it sits at 64 degrees.
            lead.leftArmAngle = MathUtil.lerp(18f, 110f, MathUtil.progress(t, 0.2f, 0.3f));
            lead.squash = 1.3f;
        }
        if (t > 1.1f && t < 1.5f) {
            lead.expression = Happy;
            // Added rather than assigned, so this hop stacks with any other hop added in the same
            // frame.
            lead.hop += DrawUtil.pulseFactor(ctx, 1.1f, 0.3f, seg * 0.2f);
        }
        // Panic loop: the two angles swap twelve times per second
        if (t > 1.4f && t < 6.6f) {
            // Counter at 12 steps per second; at t = 1.5 it is (int)(0.1 * 12) = 1, which is odd,
            // so the right arm gets 85 and the left arm 70.
            int panic = (int) ((t - 1.4f) * 12f);
            lead.rightArmAngle = (panic % 2 == 0) ? 70f : 85f;
            lead.leftArmAngle = (panic % 2 == 0) ? 85f : 70f;
            lead.scale = 1f + (float) Math.sin(ctx.clock * 40) * 0.02f;
            // Because this block runs after the Happy block, the lead shows Normal from 1.4 on,
            // even though the Happy window lasts until 1.5.
            lead.expression = Expression.Normal;
        }

        if (t > 2.4f && t < 6.9f) {
            // Jump across to character 0
            float jumpProgress = MathUtil.progress(ctx.time, 2.4f, 1.9999999f);
            // Same lerp formulas as the dot trail in drawFrame; change both together or the dots
            // stop following the jumper.
            float midX = MathUtil.lerp(ctx.homeX(3), ctx.homeX(0) + ctx.size(0), MathUtil.easeInOut(jumpProgress));
            float midY = MathUtil.lerp(ctx.baseY(3), ctx.baseY(0) + 1.2f, jumpProgress);
            jumper.x = midX;
            jumper.y = midY;
            // Driven by the clock rather than the scene time: scale wobbles between 0.67 and 0.83
            // and rotation swings by up to 8 degrees either way.
            jumper.scale = 0.75f + (float) Math.sin(ctx.clock * 30) * 0.08f;
            jumper.rotation = (float) Math.sin(ctx.clock * 20) * 8f;
            jumper.expression = Happy;
            jumper.lookX = -1f;
        }

        // Snake turns angry, then sways from side to side
        if (t > 4.0f && t < 6.6f) {
            snake.expression = Angry;
            // Aims the arm at character 3's center only from 4.0 to 4.5; after 4.5 the sway block
            // below overwrites it.
            snake.leftArmAngle = CharacterRenderer.getAngle(snake, 1, ctx.centerOf(3), ctx.size(2), ctx.frame.baselineY, ctx.clock);
            snake.squash = 1.3f;
            if (t > 4.5f) {
                // Toggles four times per second: at t = 5.0, io = 2, which is even, giving
                // rotation -15, right arm 90 and left arm 170; the hop is added only while io is a
                // multiple of 4, that is from 4.5 to 4.75, from 5.5 to 5.75 and from 6.5 to 6.6.
                int io = (int) ((t - 4.5f) * 4f);
                snake.rotation = (io % 2 == 0) ? -15f : 15f;
                snake.rightArmAngle = (io % 2 == 0) ? 90f : 170f;
                snake.leftArmAngle = (io % 2 == 0) ? 170f : 90f;
                snake.hop += (io % 4 == 0) ? seg * 0.2f : 0f;
                snake.expression = Happy;
            }
        }

        // Starts at 4.9, which is 0.2 s before the first beat, and ends at 6.3, so the arm points
        // at character 0 while the beat sprites fly there.
        if (t > beatTimes[0] - 0.2f && t < 6.3f) {
            jumper.rightArmAngle = CharacterRenderer.getAngle(jumper, -1, ctx.centerOf(0), ctx.size(3), ctx.frame.baselineY, ctx.clock);
            jumper.stretch = 1.3f;
        }

        if (t > 5.1f) {
            float easetoStraight = MathUtil.progress(ctx.time, 5.1f, 6.3f - 5.1f);
            // Cubing keeps the fall slow at first: at a progress of 0.5 the rotation is only 0.125
            // * 95, about 11.9 degrees.
            gm.rotation = easetoStraight * easetoStraight * easetoStraight * 95f;
            gm.expression = t < 6.3f ? Surprised : Expression.Dizzy;
            gm.rightArmAngle = 150f;
            gm.leftArmAngle = 150f;
            // From 6.3 the rotation is pinned at 95 whatever the progress, and Dizzy has already
            // replaced Surprised.
            if (t > 6.3f) {
                gm.rotation = 95f;
                gm.glow = 1f;
                // Shake decays exponentially: 0.1 * seg at 6.3, and about 0.037 * seg by 6.425,
                // since exp(-1) is about 0.37.
                ctx.shake = seg * 0.1f * (float) Math.exp(-(t - 6.3f) * 8f);
            }
        }
        if (t > 6.2999997f && t < 6.7999997f) {
            // Runs after the panic block, so from 6.3 to 6.6 this pose replaces the alternating
            // arms.
            lead.expression = Angry;
            lead.leftArmAngle = 160f;
            lead.squash = 1.4f;
        }
        if (t > 6.6f) {
            jumper.hop += DrawUtil.pulseFactor(ctx, 6.7f, 0.4f, seg * 0.9f);
            jumper.expression = Happy;
            jumper.blink = MathUtil.progress(ctx.time, 7.1f, 0.2f);
        }

        // Hidden for the same 6.8 to 8.0 window in which drawFrame paints the snake as scattered
        // cells.
        if (t > 6.8f && t < 8.0f) { snake.visible = false; }
        if (t > 7.9f) {
            snake.expression = Surprised;
            snake.pulse = 1f;
            snake.wobble = 1f - MathUtil.progress(ctx.time, 7.9f, 0.5f);
        }
        if (t > 7.8f && t < 8.2f) {
            lead.rightArmAngle = 160f;
            lead.leftArmAngle = 160f;
            lead.scale = 0.85f;
            lead.expression = Angry;
        }

        // Everyone turns angry and faces the jumper
        if (t > 8.2f) {
            // Only characters 1, 0 and 2 turn; signum gives -1 or 1, or 0 when a character stands
            // at exactly the jumper's x.
            for (int k : new int[]{ 1, 0, 2 }) {
                Sprite e = ctx.characters[k];
                e.expression = Angry;
                e.lookX = Math.signum(jumper.x - e.x);
            }
        }
        DrawUtil.applyEnding(8.2f, 0.8f, -1, ctx);
    }

    @Override
    public void drawFrame(DrawScopeCanvas canvas, AnimationContext ctx) {
        float t = ctx.time, height = ctx.frame.panelHeight, seg = ctx.frame.barWidth;

        // Disc drops in, then moves over to the corner point
        long snakeBottle = ctx.project(
                ctx.homeX(1) + ctx.size(1) * 1.25f,
                0f,
                ctx.baseY(1) + 0.8f);
        // The disc starts offset by -0.12 * seg in the second component from a projected point
        // beside character 1.
        long dropStart = BitPacker.plus(snakeBottle,
                (long) Float.floatToRawIntBits(0f) << 32 | Float.floatToRawIntBits(0.12f * -seg) & 0xffffffffL);
        long sp = ctx.hand(1, 1);
        long bx = snakeBase(ctx);
        // The corner offset scales with character 1's current scale, so it tracks the character as
        // it grows or shrinks.
        long srcCorner = BitPacker.plus(bx,
                (long) Float.floatToRawIntBits(ctx.size(1) * 0.55f * ctx.scaleOf(1)) << 32
                | Float.floatToRawIntBits(0f) & 0xffffffffL);
        if (t < 8.8f) {
            // Three phases: the disc is held at dropStart before 0.2, eased from dropStart to the
            // hand between 0.2 and 0.8, then eased from the hand to a point 0.6 * seg past the
            // corner.
            long sArc = t < 0.2f ? dropStart
                : t < 0.8f ? MathUtil.lerpPacked(dropStart, MathUtil.easeInOut(MathUtil.progress(ctx.time, 0.2f, 0.6f)), sp)
                : MathUtil.lerpPacked(sp, MathUtil.easeInOut(MathUtil.progress(ctx.time, 0.8f, 0.3f)),
                        BitPacker.plus(srcCorner,
                                (long) Float.floatToRawIntBits(seg * 0.6f) << 32 | Float.floatToRawIntBits(0f) & 0xffffffffL));
            // Tilted -8 while heading to the hand and level afterwards; the disc is drawn only
            // until 8.8, when the outro starts.
            EffectDraw.drawDisc(canvas, sArc, ctx.scaleOf(1) * (seg * 1.4f), t < 0.8f ? -8f : 0f);
        }
        DrawUtil.popText(canvas, ctx, "ting!",
                BitPacker.plus(srcCorner,
                        (long) Float.floatToRawIntBits(0f) << 32 | Float.floatToRawIntBits(-seg * 0.5f) & 0xffffffffL),
                1.1f, 0.6f, -8f);

        // Pulse at the base point
        if (t > 1.1f && t < 1.5f) {
            // The second argument falls from 1 to 0 over 1.1 to 1.5, the same window as the lead's
            // Happy hop.
            Visuals.drawPulse(seg * 1.2f, 1f - MathUtil.progress(ctx.time, 1.1f, 0.4f), snakeBase(ctx), -55732560784785408L, canvas);
        }

        // Handle sprites rising from the base point
        SelectionHandleInfo jS = ctx.zeroLayout, jE = ctx.oneLayout;
        // Skipped entirely if either layout is null, since both are needed below.
        if (t > 1.4f && t < 6.6f && jS != null && jE != null) {
            int burst = 8;
            for (int i = 0; i < burst; i++) {
                // Each of the eight sprites cycles through [0, 1) at 1.5 cycles per second, offset
                // by i/8; at t = 2.0, age = 0.9, so sprite 3 has prog = (0.375 + 0.9) % 1 = 0.275.
                float age = (t - 1.4f) * 1.5f, prog = (i / (float) burst + age) % 1f;
                // The layout is reseeded once per whole unit of age, about every 0.67 s, so a
                // sprite does not switch layouts every frame.
                SelectionHandleInfo g = (MathUtil.noise((int) Math.floor(age) * 13 + i) > 0.5f) ? jE : jS;
                // The first component jitters per sprite by up to 0.6 * seg either way; the second
                // runs from -0.3 * seg to -1.7 * seg as prog grows, while alpha 1 - prog fades the
                // sprite out.
                long tr = BitPacker.plus(snakeBase(ctx),
                        (long) Float.floatToRawIntBits((MathUtil.noise(50 + i) - 0.5f) * seg * 1.2f) << 32
                        | Float.floatToRawIntBits(-seg * 0.3f - prog * seg * 1.4f) & 0xffffffffL);
                long size = g.size;
                // Half of the packed integer size is subtracted so the text is centered on tr.
                DrawScopeCanvas.drawText(canvas, g, 0L, BitPacker.minus(tr,
                        (long) Float.floatToRawIntBits((int) (size >> 32) / 2f) << 32
                        | Float.floatToRawIntBits((int) (size & 0xffffffffL) / 2f) & 0xffffffffL), 1f - prog, null, 242);
            }
        }

        // Trail of dots following the jump
        if (t > 2.4f && t < 6.6f) {
            for (int i = 0; i < 10; i++) {
                // Each of the ten dots lags 0.06 more progress, clamped to [0, 1]; dot 9 lags
                // 0.54, so it stays at the start until the progress passes 0.54.
                float lag = i * 0.06f, slide = RangesKt.coerceIn(MathUtil.progress(ctx.time, 2.4f, 1.9999999f) - lag, 0f, 1f);
                long st = ctx.project(
                        MathUtil.lerp(ctx.homeX(3), ctx.homeX(0) + ctx.size(0), MathUtil.easeInOut(slide)),
                        0f,
                        MathUtil.lerp(ctx.baseY(3), ctx.baseY(0) + 1.2f, slide));
                DrawScopeCanvas.drawEllipse(canvas, -55732560784785408L,
                        BitPacker.plus(st,
                                (long) Float.floatToRawIntBits((MathUtil.noise(i * 3) - 0.5f) * seg * 0.3f) << 32
                                | Float.floatToRawIntBits(-seg * 0.1f) & 0xffffffffL),
                        (long) Float.floatToRawIntBits(0.1f * seg) << 32 | Float.floatToRawIntBits(seg * 0.06f) & 0xffffffffL,
                        0.7f, null, 0, 112);
            }
        }

        // Fracture bands flickering across the canvas
        float cracking = (1f - MathUtil.progress(ctx.time, 4.0f, 0.5f)) * MathUtil.progress(ctx.time, 2.8000002f, 0.6f)
                + (1f - MathUtil.progress(ctx.time, 7.0f, 0.4f)) * MathUtil.progress(ctx.time, 6.6f, 0.2f);
        // cracking adds two windows, each a fade-in times a fade-out: progress from 2.8 times one
        // minus progress from 4.0, and progress from 6.6 times one minus progress from 7.0; the
        // negated test also skips NaN.
        if (!(cracking <= 0f)) {
            // Quantized to 24 steps per second, so the band layout holds for one step and then
            // jumps.
            int frame = (int) (ctx.clock * 24f);
            for (int i = 0; i < 6; i++) {
                int seed = frame * 7 + i;
                float noise = MathUtil.noise(seed);
                // Each band's position is the low component of the canvas size times noise.
                float bandY = Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL)) * noise;
                float bandHeight = Easing.randomScaled(0.04f, 0.01f, Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL)), seed, 3);
                float jitter = MathUtil.noise(seed + 5) - 0.5f;
                // The shift is at most 3 percent of the canvas size's high component in either
                // direction, scaled by cracking.
                float shift = Float.intBitsToFloat((int) (canvas.getSize() >> 32)) * jitter * 0.06f * cracking;
                float alpha = 0.18f * cracking;
                DrawScopeCanvas.drawEllipse(canvas, -255894151495680L,
                        (long) Float.floatToRawIntBits(shift) << 32 | Float.floatToRawIntBits(bandY) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas.getSize() >> 32))) << 32
                        | Float.floatToRawIntBits(bandHeight) & 0xffffffffL,
                        alpha, null, 0, 112);
                // The second band mirrors the shift and sits 0.4 band heights further along, at
                // the same alpha.
                DrawScopeCanvas.drawEllipse(canvas, -71804710658506752L,
                        (long) Float.floatToRawIntBits(-shift) << 32
                        | Float.floatToRawIntBits(bandHeight * 0.4f + bandY) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas.getSize() >> 32))) << 32
                        | Float.floatToRawIntBits(bandHeight) & 0xffffffffL,
                        alpha, null, 0, 112);
            }
        }

        // Blinking pulse on character 2
        if (t > 4.0f && t < 4.5f && (int) ((t - 4.0f) * 8f) % 2 == 0) {
            // Shown only in the even eighths of a second: from 4.0 to 4.125 and from 4.25 to
            // 4.375.
            Visuals.drawPulse(seg * 0.9f, 0.9f, ctx.pointAt(2, 0f, ctx.height(2) * 0.5f), -230566729351168L, canvas);
        }
        DrawUtil.speech(canvas, ctx, 2, "BUG. DETECTED.", 4.0f, 0.8f);
        // Handle sprites flying from character 3 to character 0 on each beat
        if (jS != null && jE != null) {
            for (int i = 0; i < 3; i++) {
                float bt = beatTimes[i];
                // Both endpoints are recomputed for each beat, so the sprites follow the
                // characters as they move.
                long p0 = ctx.hand(3, -1);
                long p1 = BitPacker.plus(ctx.centerOf(0),
                        (long) Float.floatToRawIntBits(0f) << 32 | Float.floatToRawIntBits(-seg * 0.8f) & 0xffffffffL);
                float m = MathUtil.progress(ctx.time, bt, 0.45f);
                // Drawn only while m is strictly between 0 and 1, so nothing shows before the beat
                // or after arrival.
                if (!(m <= 0f) && !(m >= 1f)) {
                    for (int trail = 0; trail < 5; trail++) {
                        // Five copies, each 0.05 progress behind the one before, with alpha
                        // stepping from 1 down to 0.4.
                        long dp = MathUtil.lerpPacked(p0, RangesKt.coerceIn(m - trail * 0.05f, 0f, 1f), p1);
                        // The layout alternates per copy and flips every tenth of progress: at m =
                        // 0.33, copy 0 gives (3 + 0), which is odd, so it uses jE.
                        SelectionHandleInfo g = ((int) (m * 10f) + trail) % 2 == 0 ? jS : jE;
                        long size = g.size;
                        DrawScopeCanvas.drawText(canvas, g, 0L, BitPacker.minus(dp,
                                (long) Float.floatToRawIntBits((int) (size >> 32) / 2f) << 32
                                | Float.floatToRawIntBits((int) (size & 0xffffffffL) / 2f) & 0xffffffffL),
                                1f - trail * 0.15f, null, 242);
                    }
                }
            }
        }

        // Speech bubbles
        DrawUtil.popText(canvas, ctx, "BỊCH",
                BitPacker.plus(ctx.anchor(0),
                        (long) Float.floatToRawIntBits(0f) << 32 | Float.floatToRawIntBits(-seg * 0.6f) & 0xffffffffL),
                6.3f, 0.4f, -8f);
        // Pops at 6.6, the same moment as endTimes[1].
        DrawUtil.popText(canvas, ctx, "DELETE",
                BitPacker.plus(snakeBase(ctx),
                        (long) Float.floatToRawIntBits(0f) << 32 | Float.floatToRawIntBits(-seg * 0.8f) & 0xffffffffL),
                6.6f, 0.6f, 4f);

        // Character 2 scatters into a grid of cells and gathers back
        if (t > 6.8f && t < 8.0f) {
            // cct rises with ease-out from 6.8 and falls back to 0 from 7.6; at 0 every cell sits
            // at its home spot.
            float cct = t < 7.6f ? MathUtil.easeOutQuad(MathUtil.progress(ctx.time, 6.8f, 0.4f))
                : 1f - MathUtil.easeInOut(MathUtil.progress(ctx.time, 7.6f, 0.35f));
            int gg = 7;
            // The grid width is 1.96 times character 2's size times its current scale, and each of
            // the 7 by 7 cells is one seventh of that.
            float apeW = ctx.size(2) * 1.96f * ctx.scaleOf(2);
            long anchor = ctx.anchor(2);
            float apeH = ctx.height(2);
            long ccc = ((AgentType) CharacterRenderer.agentTypes.get(2)).primaryColor;
            float cell = apeW / gg;
            for (int px = 0; px < gg; px++)
                for (int py = 0; py < gg; py++) {
                    float ux = (px + 0.5f) / gg - 0.5f, yy = (py + 0.5f) / gg, uy = yy - 0.55f;
                    // Keeps only cells inside an ellipse: the corner cell has ux = -0.4286 and uy
                    // = -0.4786, giving 0.735 + 0.733 = 1.47, above 1, so it is skipped; the cell
                    // at px 3, py 4 gives 0 + 0.028 and is drawn.
                    if (ux * ux * 4f + uy * uy * 3.2f > 1f) continue;
                    int seed = py * gg + (px * 31 + 1);
                    // Scaling by cct makes the scatter vanish at both ends of the window; the
                    // second component is offset by 0.8 rather than 0.5.
                    long sx = BitPacker.times(cct,
                            (long) Float.floatToRawIntBits((MathUtil.noise(seed) - 0.5f) * apeW * 1.6f) << 32
                            | Float.floatToRawIntBits((MathUtil.noise(seed + 1) - 0.8f) * apeH * 1.2f) & 0xffffffffL);
                    // Home spot: the first component is ux * width from the anchor, and the second
                    // runs from apeH before the anchor up to the anchor.
                    long ex = (long) Float.floatToRawIntBits(ux * apeW + Float.intBitsToFloat((int) (anchor >> 32))) << 32
                            | Float.floatToRawIntBits(yy * apeH + (Float.intBitsToFloat((int) (anchor & 0xffffffffL)) - apeH))
                            & 0xffffffffL;
                    long cd = BitPacker.plus(ex, sx);
                    float half = cell / 2f;
                    // Moved back by half a cell so the circle, 0.9 of a cell wide, is centered on
                    // its spot.
                    long co = BitPacker.minus(cd,
                            (long) Float.floatToRawIntBits(half) << 32 | Float.floatToRawIntBits(half) & 0xffffffffL);
                    float side = cell * 0.9f;
                    DrawScopeCanvas.drawEllipse(canvas, ccc, co,
                            (long) Float.floatToRawIntBits(side) << 32 | Float.floatToRawIntBits(side) & 0xffffffffL,
                            0.9f, null, 0, 112);
                }
        }

        // Spinning ring
        if (t > 8.0f && t < 9.2f) {
            // Progress over 1.0 s from 8.0, times 720, gives two full turns.
            float tr = MathUtil.progress(ctx.time, 8.0f, 1.0f);
            EffectDraw.drawRing(canvas, DrawUtil.orbitPosition(snakeBase(ctx),
                    (long) Float.floatToRawIntBits(ctx.frame.panelWidth * 1.05f) << 32
                    | Float.floatToRawIntBits(height * 0.2f) & 0xffffffffL,
                    height * 0.4f, tr), seg * 0.3f, tr * 720f);
        }

        // Pops at 8.0, when the snake is shown again.
        DrawUtil.popText(canvas, ctx, "BỐP!",
                BitPacker.plus(snakeBase(ctx),
                        (long) Float.floatToRawIntBits(-seg * 0.6f) << 32 | Float.floatToRawIntBits(-seg * 0.5f) & 0xffffffffL),
                8.0f, 0.4f, -8f);
        // The outro starts at 8.8, the same time the disc stops being drawn.
        DrawUtil.drawOutro(canvas, ctx, 8.8f);
    }

    /**
     * Returns the shared keyTimes array itself, not a copy, so callers can change it.
     */
    @Override
    public float[] getStages() { return keyTimes; }

    /**
     * The scene length of 9.6 extends past the ring's end at 9.2.
     */
    @Override
    public float totalTime() { return 9.6f; }

    @Override
    public float[] getBounds() { return endTimes; }
}
