/*
 * Static drawing helpers that render per-phase visual effects around a row of four characters, and
 * move a character sprite between two positions in one of four motion styles. Every point is a
 * long that holds two raw float bit patterns, x in the high 32 bits and y in the low 32, combined
 * through BitPacker. drawStateEffects is the main entry point: it draws a glass-crack pass first,
 * then switches on the phase ordinal, calling packPoint, packLimbColor and copyTransform on the
 * way. copyTransform writes animator.pivot or animator.pivots[3], and each body draw that follows
 * reads it, so the order matters. applyMotionStyle picks its motion from motionTypes and writes
 * positions through setLerpedBounds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.ranges.RangesKt;

/**
 * Every member is static, so the class serves only as a namespace for these helpers.
 */
public abstract class RenderHelper {

    // Points are packed as two floats: x in the high 32 bits, y in the low 32 bits.
    public static final long packPoint(Physics plot, float scale, float px, float py) {
        // Both coordinates go through Easing.scaleAbout with the same scale: x is paired with the
        // plot's centerX and y with its limitY.
        float centerX = plot.centerX;
        float x = Easing.scaleAbout(px, centerX, scale, centerX);
        float limitY = plot.limitY;
        float y = Easing.scaleAbout(py, limitY, scale, limitY);
        // y must be masked to 32 bits because a negative float has its sign bit set, and widening
        // it sign-extends. For example, -1.0 has bits 0xBF800000, which widens to
        // 0xFFFFFFFFBF800000, and without the mask the OR would fill the whole x half with ones. x
        // needs no mask, since the shift by 32 discards its extended bits.
        return (long) Float.floatToRawIntBits(x) << 32 | 0xffffffffL & Float.floatToRawIntBits(y);
    }

    /**
     * Draws the effects for one frame. A glass-crack pass runs for phase ordinals 2 and up, and
     * then exactly one case runs for ordinals 0 to 9; any other ordinal reaches
     * CoroutineGuard.unreachable and returns. The code indexes bones, barHeights, landings and
     * agentTypes at 0 to 3, so each needs at least four entries. Nothing is drawn for the body
     * unless isLast is true.
     */
    public static final void drawStateEffects(DrawScopeCanvas canvas, CharacterAnimator animator, Move physics,
                                              MovePhase state, float stateElapsed, float strokeProgress,
                                              float elapsed, Physics plot, List<ThemePreset> models,
                                              List<SelectionHandleInfo> handles, StyleBuilder models2,
                                              TaggedFunction taggedFunctions, FrameData projectiles,
                                              boolean isLast) {

        Sprite[] bones = animator.bones;
        // bCount comes from physics.fromIndex. It is used both to index models and to test for 3
        // in phase 1, so models must hold an entry at that index.
        int bCount = physics.fromIndex;
        float baseY = plot.baselineY;
        float[] heights = plot.barHeights;

        float width = plot.barWidth;
        float depth = plot.panelDepth;

        // Cracking effect on glass surfaces once the level climbs high enough.
        if (state.ordinal() >= 2) {
            // positions is indexed by the phase ordinal, so it must have more entries than the
            // highest phase that reaches this block.
            float[] positions = physics.positions;
            float[] offsets = physics.landX;
            float level = positions[state.ordinal()] + strokeProgress;
            float floorLevel = positions[2];
            // The crack appears only once level, the current phase's position plus strokeProgress,
            // reaches 80 percent of spans[2] past positions[2]. Below that threshold the whole
            // block is skipped.
            if (!(level < physics.spans[2] * 0.8F + floorLevel)) {
                float top = positions[3];
                float unit = Physics.scaleFor(2.6F);
                float barWidth = plot.barWidth;
                // Each of the four slots is checked on its own, and only slots whose landing is
                // Landing.Glass draw a crack.
                for (int i = 0; i < 4; i++) {
                    if (physics.landings[i] == Landing.Glass) {
                        // fade is measured from positions[3] + 2.6 over a span of 6. If fade is
                        // zero or below, nothing is drawn for this slot.
                        float fade = 1.0F - MathUtil.progress(level, top + 2.6F, 6.0F);
                        if (!(fade <= 0.0F)) {
                            float crack = MathUtil.progress(level, top + 1.0F, 1.0F);
                            float height = heights[i];
                            float size = height * unit;
                            float offsetX = offsets[i];
                            float drop = barWidth * 1.3F;
                            // Cubing the crack value makes the end point start moving slowly. For
                            // example, crack 0.5 gives 0.125, so the end sits at 87.5 percent of
                            // drop above baseY - 0.9 * height.
                            float crackCubed = crack * crack * crack;
                            // start stays at drop above the bar top. end slides down from start
                            // (crackCubed 0) to baseY - 0.9 * height (crackCubed 1). packPoint
                            // scales both points by unit.
                            long start = packPoint(plot, unit, offsetX, baseY - drop - height * 0.9F);
                            long end = packPoint(plot, unit, offsets[i],
                                    baseY - (1.0F - crackCubed) * drop - heights[i] * 0.9F);
                            // The color is the accent of the agent type at the same index i as the
                            // landing, so agentTypes needs an entry for each glass slot.
                            long color = ((AgentType) CharacterRenderer.agentTypes.get(i)).accentColor;
                            // Until crackCubed rises above zero, start and end are the same point,
                            // so the crack line and its offset highlight are skipped.
                            if (crackCubed > 0.0F) {
                                DrawScopeCanvas.drawLine(canvas, color, start, end, size * 1.3F, fade * 0.12F, 416);
                                // The highlight is the same segment shifted left by 35 percent of
                                // size, drawn much thinner.
                                float shift = -size * 0.35F;
                                DrawScopeCanvas.drawLine(canvas, -4294967296L,
                                        BitPacker.plus(start,
                                                (long) Float.floatToRawIntBits(shift) << 32
                                                        | Float.floatToRawIntBits(0.0F) & 0xffffffffL),
                                        BitPacker.plus(end,
                                                (long) Float.floatToRawIntBits(shift) << 32
                                                        | Float.floatToRawIntBits(0.0F) & 0xffffffffL),
                                        size * 0.08F, fade * 0.28F, 416);
                            }
                            float halfHeight = size * 0.7F;
                            long halfWidth = Float.floatToRawIntBits(size * 0.75F);
                            // The oval's top-left is end minus (0.75 * size, 0.7 * size), and its
                            // size is 1.5 * size by 1.4 * size, so it is centered on end.
                            DrawScopeCanvas.drawOval(canvas, color,
                                    BitPacker.minus(end, Float.floatToRawIntBits(halfHeight) & 0xffffffffL | halfWidth << 32),
                                    (long) Float.floatToRawIntBits(1.5F * size) << 32
                                            | Float.floatToRawIntBits(size * 1.4F) & 0xffffffffL,
                                    fade * 0.16F, null, 112);
                            long innerHalfWidth = Float.floatToRawIntBits(size * 0.5F);
                            // This smaller oval is 0.45 * size by 0.22 * size, with its top-left
                            // at end minus (0.5 * size, 0.55 * size). It therefore sits above and
                            // to the left of center rather than centered.
                            DrawScopeCanvas.drawOval(canvas, -4294967296L,
                                    BitPacker.minus(end,
                                            Float.floatToRawIntBits(0.55F * size) & 0xffffffffL | innerHalfWidth << 32),
                                    (long) Float.floatToRawIntBits(size * 0.45F) << 32
                                            | Float.floatToRawIntBits(0.22F * size) & 0xffffffffL,
                                    fade * 0.35F, null, 112);
                            for (int j = 0; j < 5; j++) {
                                // The seed depends only on the slot and the shard index, so the
                                // five shards land in the same places on every frame.
                                int seed = i * 31 + j;
                                float angle = MathUtil.noise(seed) * 2.0F * 3.1415927F;
                                float dist = Easing.randomScaled(0.35F, 0.85F, size, seed, 7);
                                double angleD = angle;
                                float dx = (float) Math.cos(angleD) * dist;
                                // dy is scaled by 0.9, which flattens the shard ring slightly in
                                // the vertical direction.
                                float dy = (float) Math.sin(angleD) * dist * 0.9F;
                                long shard = BitPacker.plus(end,
                                        (long) Float.floatToRawIntBits(dx) << 32
                                                | Float.floatToRawIntBits(dy) & 0xffffffffL);
                                DrawScopeCanvas.drawCircle(canvas, color, Easing.randomScaled(0.06F, 0.05F, size, seed, 13),
                                        shard, fade * 0.25F, null, 112);
                                float dot = -size * 0.02F;
                                // Each shard also gets a small dot offset by -0.02 * size on both
                                // axes.
                                DrawScopeCanvas.drawCircle(canvas, -4294967296L, size * 0.025F,
                                        BitPacker.plus(shard,
                                                (long) Float.floatToRawIntBits(dot) << 32
                                                        | Float.floatToRawIntBits(dot) & 0xffffffffL),
                                        fade * 0.5F, null, 112);
                            }
                        }
                    }
                }
            }
        }

        switch (state.ordinal()) {
            case 0:
                break;
            case 1: {
                // Phase 1 splits the stroke into eighths: burstPhase = 8 * strokeProgress. For
                // example, strokeProgress 0.3 gives burstPhase 2.4, so blockIndex is 2 and t is
                // 0.4.
                long origin = Move.positionAt(plot, strokeProgress);
                float burstPhase = 8.0F * strokeProgress;
                int blockIndex = (int) (float) Math.floor(burstPhase);
                float t = burstPhase - blockIndex;

                // burstEnv eases in over the first third of each block (t * 3 is clamped at 1) and
                // fades out once t passes 0.7.
                float burstEnv = (1.0F - MathUtil.progress(t, 0.7F, 0.3F))
                        * MathUtil.ease(Math.min(1.0F, t * 3.0F), 2.0F);

                for (int i = 0; i < 2; i++) {
                    // Each block spawns two items. Item i takes seeds (blockIndex * 2 + i) * 13
                    // plus 5, 6 and 7, so every block draws a fixed arrangement.
                    int seedOffset = (blockIndex * 2 + i) * 13;
                    // n is clamped to 0 to 3 because it indexes agentTypes and heights.
                    int n = RangesKt.coerceIn((int) (MathUtil.noise(seedOffset + 5) * 4.0F), 0, 3);
                    // The angle is centered on -π/2, with a spread of ±0.8π when the noise spans 0
                    // to 1.
                    float angle = (MathUtil.noise(seedOffset + 6) - 0.5F) * 3.1415927F * 1.6F + -1.5707964F;
                    double angleD = angle;
                    float offsetX = (float) Math.cos(angleD) * width * 1.55F;
                    float offsetY = (float) Math.sin(angleD) * width * 1.0F;
                    long spawnPos = BitPacker.plus(origin,
                            (long) Float.floatToRawIntBits(offsetX) << 32
                                    | Float.floatToRawIntBits(offsetY) & 0xffffffffL);
                    // variant is the noise value times three, truncated. Values 0 and 1 take the
                    // first two cases, and anything else falls to default.
                    int variant = (int) (MathUtil.noise(seedOffset + 7) * 3.0F);

                    switch (variant) {
                        case 0: {
                            if (isLast) {
                                Sprite head = animator.extraBone;
                                // The extra sprite is placed at spawnPos's x. Its hop is the
                                // height of spawnPos above baseY, less 0.6 * width.
                                head.setX(Float.intBitsToFloat((int) (spawnPos >> 32)));
                                head.flushColor = ((AgentType) CharacterRenderer.agentTypes.get(n)).primaryColor;
                                head.hop = baseY - Float.intBitsToFloat((int) (spawnPos & 0xffffffffL)) - width * 0.6F;
                                head.opacity = burstEnv * 0.7F;
                                head.rotation = (float) Math.toDegrees(angle + 1.5707964F);
                                // The expression alternates with the parity of the block.
                                head.expression = blockIndex % 2 == 0 ? Expression.Angry : Expression.Dizzy;
                                head.accessory = models.get(bCount).palette;
                                // The sprite is hidden once the envelope falls to 0.02 or below,
                                // so it disappears near the end of each block.
                                head.visible = burstEnv > 0.02F;

                                // The transform must be written into animator.pivot before
                                // drawCharacter reads it. models needs an entry at index bCount.
                                copyTransform(canvas, models.get(bCount), animator.pivot);
                                CharacterRenderer.drawBodyWithDefaults(canvas, animator.extraBone,
                                        (AgentType) CharacterRenderer.agentTypes.get(n), heights[n], plot.baselineY,
                                        elapsed, animator.segments[4], 777, animator.pivot, taggedFunctions, null,
                                        false, 1536);
                            }
                            break;
                        }
                        case 1: {
                            float wing = 0.26F * width;
                            float beam = width * 0.2F;
                            float edge = width * 0.7F;

                            float wx = (float) Math.cos(angleD);
                            float wy = (float) Math.sin(angleD);
                            long wxBits = Float.floatToRawIntBits(wx);
                            // The tip lies along the unit direction (cos, sin), at 0.7 * width
                            // scaled by burstEnv. The beam therefore grows and shrinks with the
                            // envelope.
                            long tipPos = BitPacker.plus(spawnPos, BitPacker.scale(edge * burstEnv,
                                    Float.floatToRawIntBits(wy) & 0xffffffffL | wxBits << 32));

                            // The beam is drawn in three layers: a wide secondary-color line, a
                            // narrower primary-color line, and a circle at the tip, followed by a
                            // small highlight dot.
                            DrawScopeCanvas.drawLine(canvas, ((AgentType) CharacterRenderer.agentTypes.get(n)).secondaryColor,
                                    spawnPos, tipPos, wing, 0.7F, 416);
                            DrawScopeCanvas.drawLine(canvas, ((AgentType) CharacterRenderer.agentTypes.get(n)).primaryColor,
                                    spawnPos, tipPos, beam, 0.0F, 480);
                            DrawScopeCanvas.drawCircle(canvas, ((AgentType) CharacterRenderer.agentTypes.get(n)).primaryColor,
                                    width * 0.14F, tipPos, 0.0F, null, 120);

                            float negWidth = -width;
                            DrawScopeCanvas.drawCircle(canvas, -4294967296L,
                                    width * 0.04F,
                                    BitPacker.plus(tipPos,
                                            (long) Float.floatToRawIntBits(negWidth * 0.03F) << 32
                                                    | Float.floatToRawIntBits(negWidth * 0.04F) & 0xffffffffL),
                                    0.8F, null, 112);
                            break;
                        }
                        default: {
                            // Only the first item of even-numbered blocks draws the aura. Every
                            // other item in the default case draws a dot whose size follows
                            // burstEnv and whose rotation follows t.
                            if (i == 0 && blockIndex % 2 == 0) {
                                long freezeOrigin = spawnPos;
                                float freezeRadius = width * 0.45F * burstEnv;
                                float holdTime = elapsed;
                                float pulse = (float) Math.sin(10.0F * elapsed);
                                CharUtils.drawAura(canvas, CharUtils.colorOf(physics.toIndex),
                                        freezeOrigin, freezeRadius, holdTime, pulse);
                            } else {
                                Visuals.drawDot(canvas, spawnPos, width * 0.2F * burstEnv,
                                        200.0F * t, 1.0F - t);
                            }
                            break;
                        }
                    }
                }

                if (bCount == 3) {
                    for (int l = 1; l < 6; l++) {
                        float step = l;
                        float ys = -width * 0.2F * (l % 2);
                        long xsBits = Float.floatToRawIntBits((step - 3.0F) * width * 4.2F);
                        long pos = Float.floatToRawIntBits(ys) & 0xffffffffL | xsBits << 32;
                        if (l != 3) {
                            Visuals.drawBurst(canvas, BitPacker.plus(origin, pos), width * 0.7F, elapsed + step,
                                    1.0F, 0.0F);
                        }
                    }
                }

                long corners = origin;
                Visuals.drawBurst(canvas, corners, width, elapsed, 1.0F, 0.0F);
                CharUtils.drawEmblem(canvas, physics.fromIndex, corners, width, elapsed);

                // A flick advances 3.4 times per unit of strokeProgress. Its handle, side offset,
                // depth offset and angle factor are all seeded from flickIndex, so they change
                // only when flickIndex steps.
                float flickTime = 3.4F * strokeProgress;
                int flickIndex = (int) (float) Math.floor(flickTime);
                // handles must not be empty. With size 0, the range becomes 0 to -1, and Kotlin's
                // coerceIn throws for an empty range.
                int handleIndex = RangesKt.coerceIn(
                        (int) (MathUtil.noise(flickIndex + 4300) * handles.size()),
                        0, handles.size() - 1);

                SelectionHandleInfo handle = handles.get(handleIndex);
                float sideOffset = (float) Math.sin((MathUtil.noise(flickIndex + 4310) - 0.5F) * 3.1415927F)
                        * width * 1.9F;
                float depthOffset = Easing.randomScaled(0.4F, 1.2F, -width, flickIndex, 4320);
                float localTime = flickTime - flickIndex;
                float depthFactor = 30.0F * (MathUtil.noise(flickIndex + 4330) - 0.5F);
                long sideBits = Float.floatToRawIntBits(sideOffset);
                // sideOffset is packed as x and depthOffset as y.
                long spawnPoint = BitPacker.plus(corners,
                        Float.floatToRawIntBits(depthOffset) & 0xffffffffL | sideBits << 32);

                Visuals.drawTrail(canvas, handle, spawnPoint, localTime, depthFactor, depth * 4.0F);

                // In this window the fourth character is drawn on top. copyTransform writes
                // animator.pivots[3] even when isLast is false, but only the last pass draws the
                // body.
                if (0.9F <= strokeProgress && strokeProgress <= 1.75F) {
                    Sprite target = bones[3];
                    copyTransform(canvas, models.get(bCount), animator.pivots[3]);
                    if (isLast) {
                        CharacterRenderer.drawBodyWithDefaults(canvas, target, (AgentType) CharacterRenderer.agentTypes.get(3),
                                heights[3], plot.baselineY, elapsed, animator.segments[3], 411,
                                animator.pivots[3], taggedFunctions, null, false, 1536);
                    }

                    // A line is drawn out from 1.1 * width right of the origin toward the fourth
                    // character's limb. It is blended by the sine of π times the window progress,
                    // so it reaches out and then retracts.
                    if (1.4F <= strokeProgress && strokeProgress <= 1.65F) {
                        long earOrigin = BitPacker.plus(corners,
                                (long) Float.floatToRawIntBits(width * 1.1F) << 32
                                        | Float.floatToRawIntBits(0.0F) & 0xffffffffL);
                        long earTip = CharacterRenderer.getLimbPosition(bones[3], -1,
                                heights[3], baseY, elapsed);
                        long earSpawn = MathUtil.lerpPacked(earOrigin,
                                (float) Math.sin(MathUtil.progress(strokeProgress, 1.4F, 0.25F) * 3.1415927F),
                                earTip);

                        DrawScopeCanvas.drawLine(canvas, ((AgentType) CharacterRenderer.agentTypes.get(1)).secondaryColor,
                                earOrigin, earSpawn, 0.26F * width, 0.6F, 416);
                        DrawScopeCanvas.drawLine(canvas, ((AgentType) CharacterRenderer.agentTypes.get(1)).primaryColor,
                                earOrigin, earSpawn, width * 0.2F, 0.0F, 480);
                        DrawScopeCanvas.drawCircle(canvas, ((AgentType) CharacterRenderer.agentTypes.get(1)).primaryColor,
                                width * 0.15F, earSpawn, 0.0F, null, 120);
                    }
                }

                break;
            }
            case 2: {
                // Phase 2 centers its burst and bloom on the point at spans[1]. Its timing uses
                // stateElapsed rather than strokeProgress.
                long hipPos = Move.positionAt(plot, physics.spans[1]);
                float breathePhase = MathUtil.progress(stateElapsed, 0.0F, 0.35F);
                Visuals.drawBurst(canvas, hipPos, width, elapsed, 1.0F, breathePhase);

                float pressPhase = MathUtil.progress(stateElapsed, 0.0F, 0.6F);
                Visuals.drawBloom(canvas, hipPos, pressPhase, width * 1.3F);

                // The per-character effects start 0.8 into the phase. Which effect each character
                // gets depends on its landing ordinal.
                float sustainPhase = MathUtil.progress(stateElapsed, 0.8F, 0.3F);
                if (sustainPhase > 0.0F) {
                    for (int i = 0; i < 4; i++) {
                        switch (physics.landings[i].ordinal()) {
                            case 1: {
                                long p = CharacterRenderer.getPosition(bones[i], baseY);
                                // The bloom is raised above the character's position by 0.9 of its
                                // scaled height. Only the y half of the offset is nonzero.
                                float ds = -heights[i] * 0.9F * bones[i].scale;
                                Visuals.drawBloom(canvas,
                                        BitPacker.plus(p, Float.floatToRawIntBits(ds) & 0xffffffffL
                                                | (long) Float.floatToRawIntBits(0.0F) << 32),
                                        sustainPhase, width * 0.8F);
                                break;
                            }
                            case 2: {
                                // Every character with landing ordinal 2 draws a dot at the hip of
                                // physics.victim, not at its own position. Several such landings
                                // stack on one point.
                                long p2 = packLimbColor(animator, plot, elapsed, physics.victim);
                                float remaining = 1.0F - sustainPhase;
                                Visuals.drawDot(canvas, p2, width * 0.25F * remaining,
                                        300.0F * sustainPhase, remaining);
                                break;
                            }
                            default: {
                                Visuals.drawRipples(canvas, CharacterRenderer.getPosition(bones[i], baseY),
                                        sustainPhase, heights[i] * bones[i].scale, 1.0F);
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                // Phase 3 handles each character by landing ordinal. An ordinal above 3 hits
                // unreachable and returns, which skips the victim wings below.
                for (int i = 0; i < 4; i++) {
                    Sprite bone = bones[i];
                    switch (physics.landings[i].ordinal()) {
                        case 0: {
                            // Three dots orbit the hip, 2π/3 apart, turning at 5 radians per unit
                            // of elapsed time, until strokeProgress reaches 1.4.
                            if (strokeProgress < 1.4F) {
                                long p = packLimbColor(animator, plot, elapsed, i);
                                float r = heights[i] * bone.scale;
                                float ea = MathUtil.progress(strokeProgress, 1.0F, 0.4F);
                                float fade = 1.0F - ea;
                                if (fade <= 0.0F) break;
                                for (int j = 0; j < 3; j++) {
                                    float step = j;
                                    double angle = step * 2.0F * 3.1415927F / 3.0F + 5.0F * elapsed;
                                    // The orbit is an ellipse: x spans 0.6 * r and y is much
                                    // smaller. The whole orbit is shifted through Easing.mulAdd.
                                    float h = (float) Math.cos(angle) * r * 0.6F;
                                    float lift = Easing.mulAdd((float) Math.sin(angle), r, 0.16F, -r * 0.15F);
                                    long hBits = Float.floatToRawIntBits(h);
                                    long spawnPos = BitPacker.plus(p,
                                            Float.floatToRawIntBits(lift) & 0xffffffffL | hBits << 32);
                                    float snap = 0.13F * r;
                                    float wobble = 40.0F * step + 180.0F * elapsed;
                                    float sparkle = (float) Math.sin(angle) * 0.4F + 0.6F;
                                    // sparkle runs from 0.2 to 1.0 along with the sine, and it is
                                    // kept at 0.2 or above so that no dot fully vanishes.
                                    float visible = sparkle < 0.2F ? 0.2F : sparkle;
                                    Visuals.drawDot(canvas, spawnPos, snap, wobble, visible * fade);
                                }
                                break;
                            }
                            break;
                        }
                        // Ordinals 1, 2 and 3 draw a single ripple in their own strokeProgress
                        // windows: 2.0 to 2.5 at 0.7 of the scaled height, 2.2 to 2.6, and 2.0 to
                        // 2.4.
                        case 1: {
                            if (2.0F <= strokeProgress && strokeProgress <= 2.5F) {
                                Visuals.drawRipples(canvas, CharacterRenderer.getPosition(bones[i], baseY),
                                        (MathUtil.progress(strokeProgress, 2.0F, 0.5F)),
                                        (heights[i] * bone.scale) * 0.7F, 1.0F);
                            }
                            break;
                        }
                        case 2: {
                            if (2.2F <= strokeProgress && strokeProgress <= 2.6F) {
                                Visuals.drawRipples(canvas, CharacterRenderer.getPosition(bones[i], baseY),
                                        (MathUtil.progress(strokeProgress, 2.2F, 0.4F)),
                                        (heights[i] * bone.scale), 1.0F);
                            }
                            break;
                        }
                        case 3: {
                            if (2.0F <= strokeProgress && strokeProgress <= 2.4F) {
                                Visuals.drawRipples(canvas, CharacterRenderer.getPosition(bones[i], baseY),
                                        (MathUtil.progress(strokeProgress, 2.0F, 0.4F)),
                                        (heights[i] * bone.scale), 1.0F);
                            }
                            break;
                        }
                        default: {
                            CoroutineGuard.unreachable();
                            return;
                        }
                    }
                }
                int q = physics.victim;
                // A negative victim index skips the wings, which are drawn from 0.2 to 1.6 of the
                // stroke.
                if (q >= 0 && 0.2F <= strokeProgress && strokeProgress <= 1.6F) {
                    long offset = BitPacker.plus(packLimbColor(animator, plot, elapsed, q),
                            (long) Float.floatToRawIntBits(width * 0.7F) << 32
                                    | Float.floatToRawIntBits(-width * 0.1F) & 0xffffffffL);
                    float bloomRadius = width * 0.8F;

                    float strikePhase = MathUtil.progress(strokeProgress, 0.2F, 0.15F);
                    float bloomPhase = MathUtil.progress(strokeProgress, 1.4F, 0.2F);
                    // The intensity rises starting at 0.2 and falls starting at 1.4. Their product
                    // shapes a plateau between those two points.
                    float bloomIntensity = (1.0F - bloomPhase) * strikePhase;

                    Visuals.drawWings(canvas, offset, bloomRadius, elapsed, bloomIntensity);
                }
                break;
            }
            case 4: {
                for (int i = 0; i < 4; i++) {
                    Sprite bone = bones[i];
                    // Only characters resting near the ground (hop below 3 percent of barWidth)
                    // and squashed below 0.95 get a ripple, drawn at their transformed base.
                    if (bone.hop < plot.barWidth * 0.03F && bone.squash < 0.95F) {
                        long baseWc = CharacterRenderer.getBasePosition(bone, baseY);
                        long p = CharacterRenderer.applyTransform(bone, baseWc);
                        float r2 = heights[i] * bone.scale;
                        Visuals.drawRipples(canvas, p, 0.4F, r2 * 0.6F, 1.0F);
                    }
                }
                break;
            }
            case 5: {
                // Phase 5 draws the overlay first and then the hit particles, so the particles
                // paint over the overlay.
                ModifierChain.drawOverlay(canvas, physics, bones, plot, strokeProgress, elapsed, models2);
                ArrayList hits = physics.events;
                // The loop caches size and reads by index, so the events list must not change
                // while it runs.
                int size = hits.size();
                int i = 0;
                while (i < size) {
                    Object entry = hits.get(i);
                    i++;
                    TrackEvent hit = (TrackEvent) entry;
                    float since = strokeProgress - hit.time();
                    // Each event animates for 0.3 units of strokeProgress after its time. For
                    // example, since = 0.15 gives progress 0.5, which puts the particles 0.25 *
                    // width from the mouth at half alpha.
                    if (0.0F <= since && since <= 0.3F) {
                        float progress = since / 0.3F;
                        int boneIndex = hit.actor;
                        long impact = CharacterRenderer.getMouthPosition(bones[boneIndex], heights[boneIndex],
                                baseY, elapsed);
                        for (int j = 0; j < 3; j++) {
                            // Three particles spread 0.9 radians apart around -π/2. Each is
                            // jittered by noise seeded from the event's first note, so the same
                            // event always sprays the same way.
                            float angle = MathUtil.noise(hit.notes[0] * 7 + j) + ((j - 1) * 0.9F + -1.5707964F);
                            float fade = 1.0F - progress;
                            double angleD = angle;
                            float dirX = (float) Math.cos(angleD);
                            float dirY = (float) Math.sin(angleD);
                            long dirXBits = Float.floatToRawIntBits(dirX);
                            DrawScopeCanvas.drawCircle(canvas, -4294967296L, width * 0.04F * fade,
                                    BitPacker.plus(impact, BitPacker.scale(width * 0.5F * progress,
                                            Float.floatToRawIntBits(dirY) & 0xffffffffL | dirXBits << 32)),
                                    fade, null, 112);
                        }
                    }
                }

                Sprite pose = bones[2];
                // When the third character moves faster than 100 in x, marks are drawn at its
                // limb. All offsets are in multiples of shadowDepth, which is 0.35 * width *
                // scale.
                if (pose.velocityX > 100.0F) {
                    long limbShadow = CharacterRenderer.getLimbPosition(pose, 1, heights[2], baseY, elapsed);
                    float shadowDepth = width * 0.35F * pose.scale;
                    float tilt = shadowDepth * 0.1F;
                    float negDepth = -shadowDepth;
                    long neckShadow = BitPacker.plus(limbShadow,
                            (long) Float.floatToRawIntBits(tilt) << 32
                                    | Float.floatToRawIntBits(1.1F * negDepth) & 0xffffffffL);
                    float stroke = shadowDepth * 0.12F;
                    DrawScopeCanvas.drawLine(canvas, -9320671737806848L, limbShadow, neckShadow, stroke, 0.0F, 480);

                    // side takes -1, 0 and 1. This draws three short slanted strokes, spaced 0.12
                    // * shadowDepth apart.
                    for (int side = -1; side < 2; side++) {
                        float lateral = side * shadowDepth * 0.12F;
                        long leftX = Float.floatToRawIntBits(tilt + lateral);
                        long left = BitPacker.plus(limbShadow,
                                Float.floatToRawIntBits(1.05F * negDepth) & 0xffffffffL | leftX << 32);
                        long rightX = Float.floatToRawIntBits(lateral + stroke);
                        DrawScopeCanvas.drawLine(canvas, -9320671737806848L, left,
                                BitPacker.plus(limbShadow,
                                        Float.floatToRawIntBits(1.45F * negDepth) & 0xffffffffL | rightX << 32),
                                0.07F * shadowDepth, 0.0F, 480);
                    }

                    DrawScopeCanvas.drawLine(canvas, -4294967296L,
                            BitPacker.plus(limbShadow,
                                    (long) Float.floatToRawIntBits(0.02F * negDepth) << 32
                                            | Float.floatToRawIntBits(negDepth * 0.2F) & 0xffffffffL),
                            BitPacker.plus(limbShadow,
                                    (long) Float.floatToRawIntBits(shadowDepth * 0.05F) << 32
                                            | Float.floatToRawIntBits(negDepth * 0.9F) & 0xffffffffL),
                            shadowDepth * 0.04F, 0.8F, 416);
                }
                break;
            }
            case 6: {
                // The slash is anchored 0.6 * width left of and 0.2 * width above the second
                // character's hip. Its alpha rises at 0.3 and fades at 1.9 of the stroke.
                long slashOrigin = packLimbColor(animator, plot, elapsed, 1);
                float negWidth = -width;
                long slashStart = BitPacker.plus(slashOrigin,
                        (long) Float.floatToRawIntBits(negWidth * 0.6F) << 32
                                | Float.floatToRawIntBits(negWidth * 0.2F) & 0xffffffffL);
                float slashEnd = MathUtil.progress(strokeProgress, 0.3F, 0.1F);
                float slashFade = 1.0F - MathUtil.progress(strokeProgress, 1.9F, 0.1F);
                float slashAlpha = slashFade * slashEnd;
                Visuals.drawWings(canvas, slashStart, width, elapsed, slashAlpha);

                // Every kind other than Domino draws the underlay and a late bloom, then leaves
                // the case. The code after this point runs only for Domino.
                if (physics.kind != MoveKind.Domino) {
                    ModifierChain.drawUnderlay(canvas, physics, bones, plot, strokeProgress, elapsed, models2, handles);
                    if (strokeProgress > 1.9F) {
                        long cycleBase = CharacterRenderer.getMouthPosition(bones[1], heights[1], baseY, elapsed);
                        float cycleProgress = MathUtil.progress(strokeProgress, 1.9F, 0.4F);
                        Visuals.drawBloom(canvas, cycleBase, cycleProgress, width * 0.7F);
                    }
                    break;
                }

                int idx = 0;
                float[] scaleFactors = RenderHelper.scaleFactors;
                int scLen = scaleFactors.length;
                while (idx < scLen) {
                    float threshold = scaleFactors[idx];
                    // Each threshold opens a window of 0.3, so the windows overlap. At 1.1, both
                    // the 0.95 and 1.07 windows are active.
                    if (strokeProgress > threshold && strokeProgress < threshold + 0.3F) {
                        // The order is reversed: threshold 0.95 maps to bone 2, 1.07 to bone 0,
                        // and 1.19 to bone 1.
                        int mapIndex = scLen - 1 - idx;
                        int boneIdx = new int[]{1, 0, 2}[mapIndex];
                        long fall = CharacterRenderer.getPosition(bones[boneIdx], baseY);
                        float seg = heights[boneIdx];
                        long segX = Float.floatToRawIntBits(seg * 0.95F);
                        // The bloom sits 0.95 of the bar height to the right and 0.9 above the
                        // character's position. The offset is scaled by the sprite's scale.
                        long segOffset = Float.floatToRawIntBits(-seg * 0.9F) & 0xffffffffL | segX << 32;
                        float segProgress = MathUtil.progress(strokeProgress, threshold, 0.3F);
                        Visuals.drawBloom(canvas, BitPacker.plus(fall, BitPacker.scale(bones[boneIdx].scale, segOffset)),
                                segProgress, width * 0.4F);
                    }
                    idx++;
                }

                if (1.55F <= strokeProgress && strokeProgress <= 1.9F) {
                    long legOrigin = CharacterRenderer.getPosition(bones[3], baseY);
                    float bootScale = bones[3].scale;
                    // Four horizontal lines run right from 0.6 scaled widths past the leg. Their
                    // lengths are jittered by a noise seeded from the step number.
                    for (int step = 0; step < 4; step++) {
                        // Each step sits a bit lower on the leg
                        float bootY = Float.intBitsToFloat((int) (legOrigin & 0xffffffffL))
                                - (step * 0.35F + 0.4F) * (heights[3] * bootScale);
                        float legX = Float.intBitsToFloat((int) (legOrigin >> 32));
                        float scaledWidth = width * bootScale;
                        long startX = Float.floatToRawIntBits(scaledWidth * 0.6F + legX);
                        int bootYBits = Float.floatToRawIntBits(bootY);
                        float jitterFactor = MathUtil.noise(step) * 0.8F + 1.4F;
                        DrawScopeCanvas.drawLine(canvas, -4294967296L, startX << 32 | bootYBits & 0xffffffffL,
                                (long) Float.floatToRawIntBits(jitterFactor * scaledWidth + legX) << 32
                                        | Float.floatToRawIntBits(bootY) & 0xffffffffL,
                                width * 0.04F, 0.7F, 416);
                    }

                    float impactScale = width * bootScale;
                    float impactX = impactScale * 0.9F + Float.intBitsToFloat((int) (legOrigin >> 32));
                    float impactY = Float.intBitsToFloat((int) (legOrigin & 0xffffffffL)) - impactScale * 0.15F;
                    long impactXBits = Float.floatToRawIntBits(impactX);
                    float impactAlpha = 0.5F;

                    // A small circle marks the impact at 0.9 scaled widths right of the leg,
                    // slightly above its base.
                    DrawScopeCanvas.drawCircle(canvas, -4294967296L, impactScale * 0.2F,
                            Float.floatToRawIntBits(impactY) & 0xffffffffL | impactXBits << 32, impactAlpha, null, 112);
                }

                // After 1.9, a bloom appears beside the second character, offset 0.95 of its
                // height to the right and 0.6 above, scaled by its sprite scale.
                if (strokeProgress > 1.9F) {
                    Sprite player = bones[1];
                    long playerBase = CharacterRenderer.getPosition(player, baseY);
                    float playerHeight = heights[1];
                    long playerOffset = (long) Float.floatToRawIntBits(playerHeight * 0.95F) << 32
                            | Float.floatToRawIntBits(-playerHeight * 0.6F) & 0xffffffffL;
                    long playerPos = BitPacker.plus(playerBase, BitPacker.scale(player.scale, playerOffset));
                    Visuals.drawBloom(canvas, playerPos, MathUtil.progress(strokeProgress, 1.9F, 0.4F), width * 0.9F);
                }
                break;
            }
            case 7: {
                // Phase 7 hands the whole frame to WaveRenderer. It passes handles.get(0), so
                // handles must not be empty.
                WaveRenderer.drawFrame(canvas, animator, physics, strokeProgress, elapsed, plot, models,
                        handles.get(0), projectiles);
                break;
            }
            case 8: {
                long jumpY = packLimbColor(animator, plot, elapsed, 1);
                long hipY = packLimbColor(animator, plot, elapsed, 3);
                float jumpPhase = MathUtil.progress(stateElapsed, 0.15F, 0.7F);
                // The badge sits midway between the hips of characters 1 and 3. It rises through
                // Easing.scaleOffset as jumpPhase advances.
                long midPoint = MathUtil.lerpPacked(jumpY, 0.5F, hipY);
                float midRise = Easing.scaleOffset(jumpPhase, 0.6F, 0.2F, -width);
                long zeroX = Float.floatToRawIntBits(0.0F);

                // The badge radius eases in over the first third of jumpPhase, and its alpha fades
                // over the last quarter.
                Visuals.drawBadge(canvas,
                        BitPacker.plus(midPoint, Float.floatToRawIntBits(midRise) & 0xffffffffL | zeroX << 32),
                        MathUtil.ease(Math.min(1.0F, jumpPhase * 3.0F), 2.5F) * (width * 0.25F),
                        1.0F - MathUtil.progress(jumpPhase, 0.75F, 0.25F));
                break;
            }
            case 9: {
                // Phase 9 repeats phase 4's grounded-ripple rule exactly.
                for (int i = 0; i < 4; i++) {
                    Sprite b = bones[i];
                    if (b.hop < plot.barWidth * 0.03F && b.squash < 0.95F) {
                        long baseWc = CharacterRenderer.getBasePosition(b, baseY);
                        long p = CharacterRenderer.applyTransform(b, baseWc);
                        float r2 = heights[i] * b.scale;
                        Visuals.drawRipples(canvas, p, 0.4F, r2 * 0.6F, 1.0F);
                    }
                }
                break;
            }
            default: {
                CoroutineGuard.unreachable();
                return;
            }
        }
    }

    /**
     * boneIndex must be valid for both animator.bones and plot.barHeights.
     */
    public static final long packLimbColor(CharacterAnimator animator, Physics plot, float elapsed, int boneIndex) {
        // Returns the hip point from CharacterRenderer.getHipPosition, using the sprite and bar
        // height at the same index.
        return CharacterRenderer.getHipPosition(animator.bones[boneIndex], plot.barHeights[boneIndex], plot.baselineY,
                elapsed);
    }

    /**
     * Converts the preset's placement fractions into pixels using the canvas size, which is packed
     * as width high and height low. For example, on a 1000 by 800 canvas, xFraction 0.25 and
     * yFraction 0.5 give a light position of (250, 400).
     */
    public static final void copyTransform(DrawScopeCanvas canvas, ThemePreset modelInfo, Shading transformState) {
        float scaleX = modelInfo.placement.xFraction;
        float offsetX = Float.intBitsToFloat((int) (canvas.getSize() >> 32)) * scaleX;
        ThemeStyle style = modelInfo.placement;
        float scaleY = style.yFraction;
        float offsetY = Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL)) * scaleY;

        transformState.lightPosition = (long) Float.floatToRawIntBits(offsetX) << 32
                | Float.floatToRawIntBits(offsetY) & 0xffffffffL;
        // Color and detail are copied into the shared Shading as well. Any later draw that reads
        // this object sees this preset's values.
        transformState.lightColor = style.color;
        transformState.ambientColor = style.detail;
    }

    /**
     * Moves a sprite from (startLeft, startTop) to (endLeft, endTop) at time t, clamped to 0 to 1.
     * style indexes motionTypes, so it must be 0 to 3. The branch taken follows that entry's
     * ordinal.
     */
    public static final void applyMotionStyle(
            Sprite bone,
            int style,
            float startLeft,
            float startTop,
            float endLeft,
            float endTop,
            float t,
            Physics plot
    ) {
        float clampedT = Ranges.clamp(t, 0.0F, 1.0F);
        float deltaX = endLeft - startLeft;
        // Only the y difference is multiplied by barWidth before the hypot, so distance mixes the
        // raw x delta with a scaled y delta.
        float deltaY = (endTop - startTop) * plot.barWidth;
        float distance = (float) Math.hypot(deltaX, deltaY);
        // The 0.001 bias makes a zero x delta count as +1, so a purely vertical move faces the
        // positive side.
        float flipSign = Math.signum(deltaX + 0.001F);

        // At either end only x and y are written. hop, squash, rotation and the other fields keep
        // whatever an earlier call left in them.
        if (clampedT <= 0.0F) {
            float top = 0.0F;
            setLerpedBounds(bone, startLeft, endLeft, startTop, endTop, top);
        } else if (clampedT >= 1.0F) {
            float bottom = 1.0F;
            setLerpedBounds(bone, startLeft, endLeft, startTop, endTop, bottom);
        } else {
            bone.lookX = flipSign;

            int baseId = motionTypes[style].ordinal();
            if (baseId != 0) {
                if (baseId != 1) {
                    if (baseId != 2) {
                        if (baseId == 3) {
                            // Ordinal 3 uses one step per 2.2 bar widths. For example, distance 11
                            // with barWidth 2 gives 11 / 4.4 = 2.5, which rounds to 3 steps. At t
                            // 0.5, pose is 1.5, so the step index is 0.5 and the hop height is
                            // barWidth.
                            int stepCount = Math.max(1, Math.round(distance / (2.2F * plot.barWidth)));
                            float pose = clampedT * stepCount;
                            float stepOffset = (float) Math.floor(pose);
                            float stepIndex = pose - stepOffset;

                            // floor plus fraction rebuilds pose, so tLocal equals clampedT here
                            // and the position moves linearly.
                            float tLocal = (stepOffset + stepIndex) / stepCount;
                            setLerpedBounds(bone, startLeft, endLeft, startTop, endTop, tLocal);

                            float yScale = (float) Math.sin(3.1415927F * stepIndex);
                            float yOffset = yScale * plot.barWidth * 1.0F;
                            bone.hop = yOffset;

                            // squash on landing and take-off, stretch in the air
                            float xScale = stepIndex < 0.12F
                                    ? stepIndex / 0.12F * 0.5F + 0.72F
                                    : stepIndex > 0.88F
                                    ? 1.22F - (stepIndex - 0.88F) / 0.12F * 0.5F
                                    : 1.22F;

                            bone.squash = xScale;
                            bone.expression = Expression.Happy;
                        } else {
                            CoroutineGuard.unreachable();
                        }
                    } else {
                        // Ordinal 2 eases position with smoothStep and lifts the sprite in one arc
                        // of 0.35 bar widths. It spins a full turn in the direction of travel and
                        // sets both velocities to 100.
                        float linearT = MathUtil.smoothStep(clampedT);
                        setLerpedBounds(bone, startLeft, endLeft, startTop, endTop, linearT);

                        double arcAngle = 3.1415927F * clampedT;
                        float arcAmp = (float) Math.sin(arcAngle) * plot.barWidth * 0.35F;
                        bone.hop = arcAmp;

                        float rotationAmount = MathUtil.smoothStep(clampedT) * (flipSign * 360.0F);
                        bone.rotation = rotationAmount;

                        bone.stretch = (float) Math.sin(arcAngle);
                        bone.velocityY = 100.0F;
                        bone.velocityX = 100.0F;
                        bone.expression = Expression.Happy;
                    }
                } else {
                    // Ordinal 1 uses at least two cycles, one per 0.9 bar widths. squash
                    // oscillates between 0.87 and 1.13, and the tilt is fixed at 5 degrees toward
                    // the direction of travel.
                    int stepCount = Math.max(2, Math.round(distance / (plot.barWidth * 0.9F)));
                    setLerpedBounds(bone, startLeft, endLeft, startTop, endTop, MathUtil.smoothStep(clampedT));

                    float yScale = (float) Math.sin(clampedT * stepCount * 2.0F * 3.1415927F) * 0.13F + 1.0F;
                    bone.squash = yScale;
                    float rotation = flipSign * 5.0F;
                    bone.rotation = rotation;

                    bone.wobble = 0.3F;
                    bone.expression = Expression.Normal;
                }
            } else {
                // Ordinal 0 hops once per 1.4 bar widths, with at least one hop. tLocal eases
                // within each hop, so the sprite pauses briefly at each landing.
                int stepCount = Math.max(1, Math.round(distance / (1.4F * plot.barWidth)));
                float pose = clampedT * stepCount;
                float stepOffset = (float) Math.floor(pose);
                float hopProgress = pose - stepOffset;

                float tLocal = (MathUtil.smoothStep(hopProgress) + stepOffset) / stepCount;
                setLerpedBounds(bone, startLeft, endLeft, startTop, endTop, tLocal);

                double hopAngle = 3.1415927F * hopProgress;
                float yOffset = (float) Math.sin(hopAngle) * plot.barWidth * 0.45F;
                bone.hop = yOffset;

                // Near take-off and landing (the outer 10 percent of a hop), squash drops by 0.14.
                // For example, at hopProgress 0.05 it is about 1 + 0.028 - 0.14 = 0.888.
                float squashRegion = (hopProgress < 0.1F || hopProgress > 0.9F) ? 0.14F : 0.0F;
                float squash = (float) Math.sin(hopAngle) * 0.18F + 1.0F - squashRegion;
                bone.squash = squash;
            }
        }
    }

    /**
     * Linear blend applied to both axes. Callers pass start x, end x, start y, end y in that
     * order, and only x and y are written.
     */
    public static final void setLerpedBounds(Sprite bone, float left1, float right1, float top1, float bottom1, float alpha) {
        float left2 = MathUtil.lerp(left1, right1, alpha);
        bone.x = left2;
        float top2 = MathUtil.lerp(top1, bottom1, alpha);
        bone.y = top2;
    }

    // Start times of the three domino hits.
    public static final float[] scaleFactors = new float[] { 0.95F, 1.07F, 1.19F };

    /**
     * style indexes this array. Its order decides which entry a style number gets, not which
     * branch runs, because the branch follows each entry's own ordinal.
     */
    public static final MotionStyle[] motionTypes = new MotionStyle[] {
            MotionStyle.Hop,
            MotionStyle.Slide,
            MotionStyle.Glide,
            MotionStyle.Spring
    };
}
