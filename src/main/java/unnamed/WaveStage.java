/*
 * Scripts one fixed scene of 9.2 time units. updateSkeleton poses the four sprites, drawEffects
 * draws stacked ovals at sprite 2's home spot, and drawFrame draws props, beat markers, pulses,
 * speech, pop text and a fan-shaped wedge. The three methods share only the static beat tables and
 * the AnimationContext, so editing firstBeats or secondBeats moves the player's arm swings, the
 * flying markers and the pulses together. Events are chosen by hard-coded windows on context.time,
 * many of them overlapping, while context.clock drives continuous wobbles.
 */
package unnamed;

import java.util.List;

public final class WaveStage implements Performer {

    /**
     * Shared instance; every field of the class is static.
     */
    public static final WaveStage INSTANCE = new WaveStage();

    /**
     * Beat times the player reacts to; several methods join firstBeats and secondBeats into seven
     * beats indexed 0 to 6.
     */
    public static final float[] firstBeats = { 0.9f, 1.05f, 1.30f };
    public static final float[] secondBeats = { 5.9f, 6.05f, 6.30f, 6.45f };
    /**
     * The seven player beats plus 2.1, eight stage times in all, returned by getStages.
     */
    public static final float[] allBeats = ArrayUtils.concat(
            ArrayUtils.concat(firstBeats, secondBeats), new float[] { 2.1f });
    /**
     * Returned by getBounds; 1.7 and 2.9 also start the attacker's charge and bunny1's scream
     * below.
     */
    public static final float[] restBeats = { 1.7f, 2.9f, 5.5f };

    @Override
    public float totalTime() {
        return 9.2f;
    }

    @Override
    public float[] getStages() {
        return allBeats;
    }

    @Override
    public float[] getBounds() {
        return restBeats;
    }

    @Override
    public void updateSkeleton(AnimationContext context) {
        float s = context.time;
        Sprite[] body = context.characters;
        float w = context.frame.barWidth;
        // Index 3 is the player, 2 the attacker and 0 and 1 the bunnies; the draw methods pass the
        // same indices to homeX, size, baseY and anchor.
        Sprite player = body[3];
        Sprite attacker = body[2];
        Sprite bunny1 = body[0];
        Sprite bunny2 = body[1];
        player.lookX = 0.5f;
        player.pulse = 1.0f;
        // For each beat the swing runs only while MathUtil.progress(time, b - 0.05, 0.12) is
        // strictly between 0 and 1; sin(t2·π) peaks at t2 = 0.5, giving an arm angle of 60 + 20 =
        // 80 and a scale of 0.95.
        float[] positivesOnPlayer = ArrayUtils.concat(firstBeats, secondBeats);
        for (float b : positivesOnPlayer) {
            float playerStopDist = 20.0f;
            float t2 = MathUtil.progress(context.time, b - 0.05f, 0.12f);
            if (t2 > 0 && t2 < 1) {
                player.rightArmAngle = 60.0f + (float) Math.sin(t2 * 3.1415927f) * playerStopDist;
                player.scale = 1.0f - (float) Math.sin(t2 * 3.1415927f) * 0.05f;
            }
        }
        {
            Expression attackerExp = Expression.Angry;
            // Before 1.7 the attacker holds at a negative offset of 1.3 radii; from 1.7 it closes
            // in with kickT, adding a sin-shaped term scaled by w and 2.2 on top of the lerp.
            if (s < 1.7f) {
                attacker.offsetX = -context.radius(2) * 1.30f;
            } else {
                float kickT = MathUtil.progress(context.time, 1.7f, 0.8f);
                float approachX = MathUtil.lerp(-context.radius(2) * 1.30f, 0, kickT);
                attacker.offsetX = Easing.mulAdd(
                        (float) Math.sin(3.1415927f * kickT), w, 2.20f, approachX);
                attacker.rotation = MathUtil.smoothStep(kickT) * 360f;
                attacker.expression = attackerExp;
                attacker.leftArmAngle = 160.0f;
                attacker.rightArmAngle = 160.0f;
                // Once kickT reaches 1, the spin is reset to 0 and the arms wave with clock, sin
                // and cos a quarter turn apart, each between 90 and 150.
                if (kickT >= 1.0f) {
                    attacker.rotation = 0f;
                    attacker.leftArmAngle = 120f + (float) Math.sin(context.clock * 8f) * 30f;
                    attacker.rightArmAngle = 120f + (float) Math.cos(context.clock * 8f) * 30f;
                }
            }
        }
        bunny1.rightArmAngle = 100.0f;
        bunny1.stretch = 1.20f;
        // During bunny1's scream, sin(scream·π)·0.12 peaks at a scale of 1.12 when scream is 0.5.
        if (s > 2.90f && s < 4.40f) {
            bunny1.expression = Expression.Angry;
            bunny1.glow = 1.0f;
            float scream = MathUtil.progress(context.time, 2.90f, 0.4f);
            bunny1.scale = 1.0f + (float) Math.sin(scream * 3.1415927f) * 0.12f;
        }
        {
            // shout is sin(progress·π)·-6, so it is 0 wherever progress sits at 0 or 1; the check
            // below skips frames where it is nearly zero.
            float shout = (float) Math.sin(
                    MathUtil.progress(context.time, 3.10f, 1.0f) * 3.1415927f)
                    * -6f;
            if (Math.abs(shout) > 0.1f) {
                for (int i = 0; i < 4; i++) {
                    // Sprite 1 is skipped; both branches below overwrite its hop and rotation
                    // anyway.
                    if ((i == 1)) continue;
                    Sprite b = body[i];
                    // hop and rotation build on the values the sprite already holds, so the result
                    // depends on what earlier code set.
                    b.hop = Easing.mulAdd(shout, w, 0.12f, b.hop);
                    b.rotation += shout * 0.6f;
                    // Only Normal is replaced, so Angry, which the attacker has from 1.7 on and
                    // bunny1 has during the scream, is kept.
                    if (b.expression == Expression.Normal)
                        b.expression = Expression.Surprised;
                }
            }
        }
        // Before 4.75 the keeper bobs near 2.4·w with clock-driven sways and a tilt of up to 8
        // degrees; from 4.75 it leaps, its rotation being easeOut(leapT)·720.
        if (s < 4.75f) {
            Sprite keeper = bunny2;
            float back = 0.2f;
            keeper.offsetX = Easing.mulAdd((float) Math.sin(context.clock * 2f), w, back, 2.4f * w);
            keeper.hop = Easing.mulAdd((float) Math.sin(context.clock * 0.8f), w, 1.2f, context.homeX(1));
            keeper.leftArmAngle = 90.0f;
            keeper.rightArmAngle = 90.0f;
            keeper.scale = 1.3f;
            keeper.stretch = 1.3f;
            keeper.rotation = (float) Math.sin(context.clock * 1.6f) * 8f;
            keeper.expression = Expression.Happy;
        } else {
            float leapT = MathUtil.progress(context.time, 4.75f, 0.75f);
            float leapRide = context.homeX(1);
            // leapLand is a constant: sin(3.8) is about -0.612, so leapLand is about -0.73·w.
            float leapLand = (float) Math.sin(3.799999952316284) * w * 1.2f;
            float leapY = Easing.mulAdd(1.0f, leapT, leapLand, leapRide);
            // The base term shrinks with the cube of leapT: at leapT 0.5 it is (1 - 0.125)·2.4·w =
            // 2.1·w, and at 1 it is 0, plus a sin bump scaled by 0.6 and w.
            float leapX = Easing.mulAdd(
                    (float) Math.sin(3.1415927f * leapT), w, 0.60f,
                    (1.0f - leapT * leapT * leapT) * (2.4f * w));
            bunny2.hop = leapY;
            bunny2.offsetX = leapX;
            bunny2.rotation = MathUtil.easeOut(leapT) * 720.0f;
            bunny2.expression = Expression.Dizzy;
            // Surprised before 5.5, Dizzy from then on.
            if (s < 5.50f) {
                bunny2.expression = Expression.Surprised;
            }
            bunny2.leftArmAngle = 150.0f;
            bunny2.rightArmAngle = 150.0f;
            // After 5.5 the spin stops, scale dips to 0.75 midway through 5.5–5.8, opacity is 1
            // minus progress from 6.0 over 0.5, and shake decays as exp(-6·(s - 5.5)), e.g.
            // 0.25·w·0.0498 ≈ 0.0125·w at s = 6.0.
            if (s > 5.50f) {
                bunny2.rotation = 0;
                bunny2.opacity = 1.0f - MathUtil.progress(context.time, 6.00f, 0.50f);
                bunny2.scale = 1.0f - (float) Math.sin(
                        MathUtil.progress(context.time, 5.50f, 0.30f) * 3.1415927f) * 0.25f;
                context.shake = w * 0.25f * (float) Math.exp(-(s - 5.50f) * 6f);
            }
        }
        // From 6.7 to 7.6 the attacker's glow pulses between 0.3 and 0.6 through |sin|, while
        // bunny1's wave and pointing follow progress from 7.0 and 7.3.
        if (s > 6.70f && s < 7.60f) {
            attacker.expression = Expression.Normal;
            attacker.glow = 0.3f + Math.abs((float) Math.sin(context.clock * 12.0f)) * 0.3f;
            bunny1.expression = Expression.Angry;
            bunny1.wave = MathUtil.progress(context.time, 7.00f, 0.60f);
            bunny1.pointing = MathUtil.progress(context.time, 7.2999997f, 0.30f);
            player.fumeAmount = 1.0f;
            player.lookX = -1.0f;
        }
        DrawUtil.applyEnding(7.60f, 0.80f, -1, context);
    }

    @Override
    public void drawEffects(DrawScopeCanvas canvas, AnimationContext context) {
        float s = context.time;
        // Nothing is drawn here from 8.3 on, the same cutoff drawFrame uses for the player prop
        // and drawOutro.
        if (s < 8.30f) {
            long foot = context.project(
                    context.homeX(2), 0.0f,
                    context.baseY(2));
            // Each oval is centered on foot: topLeft is foot minus (shadowW, 0.3·shadowW), and the
            // size is 2·shadowW by 0.6·shadowW.
            float scale = context.size(2) * 1.1f;
            float shadowW = context.depthScale(
                    context.baseY(2)) * scale;
            // tilt turns the last two ovals up to -110 degrees, starting at 1.6 over 0.2.
            float tilt = MathUtil.progress(context.time, 1.60f, 0.20f);
            float shadowH = 0.3f * shadowW;
            // Offsets are packed as two floats: x in the high 32 bits, y in the low 32 bits.
            long topLeft = BitPacker.minus(
                    foot, (long) Float.floatToRawIntBits(shadowW) << 32
                            | Float.floatToRawIntBits(shadowH) & 0xffffffffL);
            float ovalW = 2.0f * shadowW;
            float ovalH = 0.6f * shadowW;
            DrawScopeCanvas.drawOval(
                    canvas, -61306328823365632L, topLeft,
                    (long) Float.floatToRawIntBits(ovalW) << 32 | Float.floatToRawIntBits(ovalH) & 0xffffffffL,
                    0.0f, null, 120);
            // A smaller oval, 1.7 by 0.48 times shadowW, also centered on foot, drawn at alpha 0.8
            // over the first.
            DrawScopeCanvas.drawOval(
                    canvas, -66034744218877952L, BitPacker.minus(
                            foot, (long) Float.floatToRawIntBits(0.85f * shadowW) << 32
                                    | Float.floatToRawIntBits(0.24f * shadowW) & 0xffffffffL),
                    (long) Float.floatToRawIntBits(1.7f * shadowW) << 32
                            | Float.floatToRawIntBits(0.48f * shadowW) & 0xffffffffL,
                    0.80f, null, 112);
            float angle = tilt * -110.0f;
            // The pivot is shadowW left of foot, the left edge of the ovals, so the rotated pair
            // swings about that edge.
            long pivot = BitPacker.plus(
                    foot, (long) Float.floatToRawIntBits(-shadowW) << 32
                            | Float.floatToRawIntBits(0.0f) & 0xffffffffL);
            RenderContext state = canvas.getDrawState();
            // The size is read and the canvas saved before the rotation, and the finally block
            // passes the size to Easing.restore even when a draw throws.
            long savedSize = state.getSize();
            state.getCanvas().save();
            try {
                ((Transform) state.transform).rotate(angle, pivot);
                DrawScopeCanvas.drawOval(
                        canvas, -38121597143351296L, BitPacker.minus(
                                foot, (long) Float.floatToRawIntBits(shadowW) << 32
                                        | Float.floatToRawIntBits(shadowH) & 0xffffffffL),
                        (long) Float.floatToRawIntBits(ovalW) << 32 | Float.floatToRawIntBits(ovalH) & 0xffffffffL,
                        0.0f, null, 120);
                // Same rectangle as the oval just drawn, redrawn with ParticleParams whose first
                // value is 0.06·shadowW.
                DrawScopeCanvas.drawOval(
                        canvas, -48292225729167360L, BitPacker.minus(
                                foot, (long) Float.floatToRawIntBits(shadowW) << 32
                                        | Float.floatToRawIntBits(shadowH) & 0xffffffffL),
                        (long) Float.floatToRawIntBits(ovalW) << 32 | Float.floatToRawIntBits(ovalH) & 0xffffffffL,
                        0.0f, new ParticleParams(shadowW * 0.06f, 0.0f, 0, 0, 30), 104);
            } finally {
                Easing.restore(state, savedSize);
            }
        }
    }

    @Override
    public void drawFrame(DrawScopeCanvas canvas, AnimationContext context) {
        float s = context.time;
        Physics layout = context.frame;
        float panelW = layout.panelWidth;
        float w = layout.barWidth;
        float home = context.homeX(3);
        // plJ is 1.6 sizes right of the player's home at baseY + 0.5, and plScale is the depth
        // scale there times half the bar width.
        long plJ = context.project(
                context.size(3) * 1.6f + home, 0f,
                context.baseY(3) + 0.5f);
        float plScale = context.depthScale(
                context.baseY(3) + 0.5f) * w * 0.5f;
        if (s < 8.30f) {
            // Before 0.5 only a shadow offset -0.4·plScale in y is drawn; after that come a
            // rounded bar and a shadow whose y offset is -0.35·plScale on a beat and -0.55·plScale
            // otherwise.
            if (s < 0.50f) {
                CharUtils.drawShadow(
                        canvas, BitPacker.plus(plJ, (long) Float.floatToRawIntBits(0f) << 32
                                | Float.floatToRawIntBits(-plScale * 0.4f) & 0xffffffffL),
                        plScale * 0.8f, 0f);
            } else {
                float[] beats =
                        ArrayUtils.concat(
                                firstBeats, secondBeats);
                boolean justHit = false;
                // justHit covers from 0.05 before to 0.07 after any beat, e.g. 5.85 < s < 5.97 for
                // the beat at 5.9; the first match ends the loop.
                for (float ix : beats) {
                    if (s > ix - 0.05f &&
                            s < ix + 0.07f) {
                        justHit = true;
                        break;
                    }
                }
                float bodyH = plScale;
                // sc moves plJ by -1.2·plScale in x and -0.12·plScale in y; with a width of
                // 2.4·plScale, the bar is centered on plJ in x.
                long sc = (long) Float.floatToRawIntBits(
                        Float.intBitsToFloat((int) (plJ >> 32)) - 1.2f * plScale) << 32
                        | Float.floatToRawIntBits(
                        Float.intBitsToFloat((int) (plJ & 0xffffffffL)) - bodyH * 0.12f) & 0xffffffffL;
                long scWh = (long) Float.floatToRawIntBits(bodyH * 2.4f) << 32
                        | Float.floatToRawIntBits(bodyH * 0.3f) & 0xffffffffL;
                float corner = bodyH * 0.08f;
                DrawScopeCanvas.drawRoundRect(
                        canvas, -41292979519881216L, sc, scWh,
                        (long) Float.floatToRawIntBits(corner) << 32 | Float.floatToRawIntBits(corner) & 0xffffffffL,
                        null, 0f, 240);
                float lastY = -plScale *
                        (justHit ? 0.35f : 0.55f);
                CharUtils.drawShadow(
                        canvas, BitPacker.plus(plJ, (long) Float.floatToRawIntBits(0f) << 32
                                | Float.floatToRawIntBits(lastY) & 0xffffffffL),
                        plScale * 0.5f, 0f);
            }
        }
        float[] beats =
                ArrayUtils.concat(
                        firstBeats, secondBeats);
        // For one time unit after each beat a marker is drawn, its y offset going from -0.6·w to
        // -1.8·w while its alpha falls as 1 - attackT.
        for (int bi = 0; bi < beats.length; bi++) {
            float bt = beats[bi];
            float attackT = MathUtil.progress(context.time, bt, 1.0f);
            if (attackT > 0 && attackT < 1) {
                // Indices 2 and 5, the beats at 1.30 and 6.30, draw a short horizontal line, the
                // rest a small circle; headX = (bi % 3 - 1)·0.30·w cycles -0.3·w, 0, 0.3·w, so
                // index 4 sits at 0.
                int cat = bi == 2 || bi == 5 ? 1 : 0;
                float headX =
                        (bi % 3 - 1) * w * 0.30f;
                long head = BitPacker.plus(plJ,
                        (long) Float.floatToRawIntBits(headX) << 32
                                | Float.floatToRawIntBits(-w * 0.6f - attackT * w * 1.2f) & 0xffffffffL);
                if (cat == 1) {
                    float tailLen = w * 0.12f;
                    long tail =
                            BitPacker.minus(head, (long) Float.floatToRawIntBits(tailLen) << 32
                                    | Float.floatToRawIntBits(0.0f) & 0xffffffffL);
                    long tailEnd =
                            BitPacker.plus(head, (long) Float.floatToRawIntBits(tailLen) << 32
                                    | Float.floatToRawIntBits(0.0f) & 0xffffffffL);
                    DrawScopeCanvas.drawLine(
                            canvas, -36598348337119232L, tail, tailEnd,
                            w * 0.07f, 1.0f - attackT, 416);
                } else {
                    float sphereRadius = w * 0.05f;
                    DrawScopeCanvas.drawCircle(
                            canvas, -36598348337119232L, sphereRadius, head, 1.0f - attackT, null, 112);
                }
            }
            // A pulse at the player anchor runs from 0.05 before to 0.10 after each beat, a longer
            // window than justHit's 0.07.
            if (s > bt - 0.05f && s < bt + 0.10f) {
                long pulseAt = context.anchor(3);
                float pulseH = w * 0.5f;
                float pulseY = -context.size(3) * 0.5f;
                Visuals.drawPulse(
                        pulseH, 1.0f, BitPacker.plus(pulseAt, (long) Float.floatToRawIntBits(0.0f) << 32
                                | Float.floatToRawIntBits(pulseY) & 0xffffffffL),
                        -190962835914752L, canvas);
            }
        }
        // Called every frame with progress from 1.7 over 0.6, the same start as the attacker's
        // charge.
        EffectDraw.burst(
                canvas, context.project(
                        context.homeX(
                                2), 0f, context.baseY(2)), w * 0.9f,
                MathUtil.progress(context.time, 1.7f, 0.6f));
        DrawUtil.speech(canvas, context, 2, "T\u1ea4N C\u00d4NG!", 2.1f, 0.8f);
        DrawUtil.speech(canvas, context, 0, "B\u00ccNH T\u0128NH!!!", 2.9f, 0.9f);
        // Four arcs ripple between sprites 0 and 1 during the 2.9–4.4 scream; cl = (i/4 + 2·(s -
        // 2.9)) mod 1, so at s = 3.0 the arcs sit at 0.2, 0.45, 0.7 and 0.95, each with alpha (1 -
        // cl)·0.6.
        if (s > 2.90f && s < 4.40f) {
            int count = 4;
            for (int i = 0; i < count; i++) {
                float fi = i / (float) count;
                float cl = (fi + (s - 2.9f) * 2.0f) % 1.0f;
                long mid = context.between(0, 1);
                float inner = Easing.scaleOffset(cl, 1.6f, 0.2f, w);
                // The arc box is square: pj subtracts inner on both axes, the size is outer on
                // both axes, and the arc covers 80 degrees from -40.
                long pj = BitPacker.minus(mid, (long) Float.floatToRawIntBits(inner) << 32
                        | Float.floatToRawIntBits(inner) & 0xffffffffL);
                float outer = Easing.scaleOffset(cl, 3.2f, 0.4f, w);
                DrawScopeCanvas.drawArc(
                        canvas, -4294967296L, -40.0f, 80.0f, false, pj,
                        (long) Float.floatToRawIntBits(outer) << 32 | Float.floatToRawIntBits(outer) & 0xffffffffL,
                        (1.0f - cl) * 0.6f, new ParticleParams(w * 0.05f, 0, 0, 0, 30), 768);
            }
        }
        // Until 5.5, two spokes opposite each other spin at clock·40 radians around a point offset
        // -0.15·w in y from sprite 1's anchor, flattened to 0.3 in y, with a small circle at the
        // hub.
        if (s < 5.50f) {
            long waterAt = BitPacker.plus(context.anchor(1),
                    (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(-w * 0.15f) & 0xffffffffL);
            float r = context.scaleOf(1) * w * 0.5f;
            float phase = context.clock * 40f;
            for (int i = 0; i < 2; i++) {
                float a = i * 3.1415927f + phase;
                float ex = (float) Math.cos(a) * r;
                float zy = (float) Math.sin(a) * r * 0.3f;
                long mid = (long) Float.floatToRawIntBits(ex) << 32 | Float.floatToRawIntBits(zy) & 0xffffffffL;
                DrawScopeCanvas.drawLine(canvas, -37905354129932288L, waterAt, BitPacker.plus(waterAt, mid), r * 0.16f, 0.75f, 416);
            }
            DrawScopeCanvas.drawCircle(canvas, -7255376583983104L, r * 0.14f, waterAt, 0.0f, null, 120);
        }
        // From 4.0 to 5.35 a wedge is drawn from a fixed point at 86% of panel width and 22% of
        // panel height toward sprite 1; its heading starts 0.9 radians off and eases onto the
        // direct angle by about 4.75, and it fades from 4.95 over 0.4.
        if (s > 4.00f && s < 5.35f) {
            float leapGap = layout.panelHeight * 0.22f;
            // The same packed origin is also passed to the gradient brush.
            long viewLayout = (long) Float.floatToRawIntBits(panelW * 0.86f) << 32
                    | Float.floatToRawIntBits(leapGap) & 0xffffffffL;
            long keeperPos = context.anchor(1);
            float originX = Float.intBitsToFloat((int) (viewLayout >> 32));
            float originY = Float.intBitsToFloat((int) (viewLayout & 0xffffffffL));
            float targetY = Float.intBitsToFloat((int) (keeperPos & 0xffffffffL)) - originY;
            float targetX = Float.intBitsToFloat((int) (keeperPos >> 32)) - originX;
            float dropAngle = (float) Math.atan2(targetY, targetX);
            float heading =
                    MathUtil.lerp(
                            dropAngle + 0.9f, dropAngle,
                            MathUtil.smoothStep(
                                    MathUtil.progress(
                                            context.time, 4.00f, 0.7499999f)));
            float fanLen = panelW * 0.7f;
            float fanA =
                    1.0f - MathUtil.progress(context.time, 4.95f, 0.4f);
            PathBuilder fan = PathFactory.create();
            fan.moveTo(originX, originY);
            // The two far corners lie 0.12 radians either side of heading, a wedge 0.24 radians
            // wide and 0.7·panelW long.
            fan.lineTo(
                    (float) Math.cos(
                            heading - 0.12f) * fanLen + originX,
                    (float) Math.sin(heading - 0.12f) * fanLen + originY);
            fan.lineTo(
                    (float) Math.cos(
                            heading + 0.12f) * fanLen + originX,
                    (float) Math.sin(heading + 0.12f) * fanLen + originY);
            fan.close();
            List<ColorValue> fanColors = Lists.listOf(new ColorValue[]{
                    new ColorValue(-6161493841560993792L), new ColorValue(0L)});
            RadialGradientBrush fanBrush = new RadialGradientBrush(fanColors, null, viewLayout, fanLen);
            DrawScopeCanvas.drawPath(canvas, fan, fanBrush, fanA, null, 56);
        }
        // tateWh is a point offset 0.6·w in x and -0.4·w in y from sprite 1's anchor, not a size.
        long tateWh =
                BitPacker.plus(context.anchor(1),
                        (long) Float.floatToRawIntBits(w * 0.6f) << 32
                                | Float.floatToRawIntBits(-w * 0.4f) & 0xffffffffL);
        DrawUtil.popText(
                canvas, context, "B\u00cdP!", tateWh, 4.75f, 0.4f,
                -8.0f);
        // Starts at 5.5, when the landing shake begins in updateSkeleton.
        DrawUtil.popText(
                canvas, context, "B\u1ecaCH!", BitPacker.plus(
                        context.anchor(1),
                        (long) Float.floatToRawIntBits(0f) << 32
                                | Float.floatToRawIntBits(-w * 0.7f) & 0xffffffffL), 5.50f, 0.5f, -8.0f);
        // Starts at 6.7, the same time the attacker's glow and bunny1's pointing begin in
        // updateSkeleton.
        DrawUtil.speech(
                canvas, context, 2, "L\u00c0. DO. MOCHI.", 6.70f, 0.9f);
        DrawUtil.drawOutro(canvas, context, 8.30f);
        // After 8.5 a last pop text is placed at layout.packedBounds moved by 1.6·w in x and
        // -1.1·w in y.
        if (s > 8.50f) {
            long muteLayout = layout.packedBounds;
            long muteWh =
                    (long) Float.floatToRawIntBits(w * 1.6f) << 32
                            | Float.floatToRawIntBits(-w * 1.1f) & 0xffffffffL;
            DrawUtil.popText(
                    canvas, context, "t\u00edt te", BitPacker.plus(muteLayout, muteWh), 8.50f,
                    0.6f, 10.0f);
        }
    }
}
