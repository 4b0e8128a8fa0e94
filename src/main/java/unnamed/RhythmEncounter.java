/*
 * Stages a timed scene of four sprites that runs for about 9.4 seconds. Every pose and drawing is
 * computed from the AnimationContext's time rather than from stored state, so any frame can be
 * rendered on its own. updateSkeleton writes positions, arm angles and expressions onto the four
 * sprites, drawEffects paints overlays on top, and drawFrame draws a prop anchored at
 * computeOffset. The static beat arrays are the shared timeline: the same short and long beats
 * time sprite 0's swings and the prop's parts, and getStages and getBounds expose them to the
 * caller.
 */
package unnamed;

public final class RhythmEncounter implements Performer {

    /**
     * Single shared instance; the class keeps no per-instance state, so one object serves every
     * scene.
     */
    public static final RhythmEncounter INSTANCE = new RhythmEncounter();

    /**
     * Times in seconds of the two short swings; drawFrame reads exactly indices 0 and 1 to build
     * parryAmt, so this array must keep at least two entries.
     */
    public static final float[] shortBeats = {0.9f, 1.2f};

    /**
     * Times of the four long swings; drawFrame sums exactly four entries for shotAmt, so changing
     * the length means changing that loop bound too.
     */
    public static final float[] longBeats = {1.6f, 2.0f, 2.4f, 2.8f};

    /**
     * Nine ascending stage times: the six swing beats followed by 3.8, 4.2 and 7.0, which are also
     * moments where updateSkeleton switches expressions or ends the duel.
     */
    public static final float[] allBeats = ArrayUtils.concat(
            ArrayUtils.concat(shortBeats, longBeats),
            new float[]{3.8f, 4.2f, 7.0f});

    /**
     * Returned by getBounds; 3.5 and 8.0 match the start of sprite 2's fall and the start of its
     * dizzy bounce.
     */
    public static final float[] hitBeats = {3.5f, 8.0f};

    // Positions and sizes are packed into a long: first float in the high 32 bits, second in the low 32 bits.

    @Override
    public float totalTime() {
        // Scene length in seconds; the ending starts at 8.5 and drawFrame stops drawing after 8.7,
        // both inside this span.
        return 9.4f;
    }

    @Override
    public float[] getStages() {
        // Returns the shared static array itself, so a caller that writes into it changes the
        // timeline for every later call.
        return allBeats;
    }

    @Override
    public float[] getBounds() {
        return hitBeats;
    }

    /**
     * Horizontal anchor 3.2 bar widths left of sprite 1's home x. The prop, sprite 0's walk target
     * and sprite 2's landing spot are all placed relative to it. Example: homeX(1) = 10 and
     * barWidth = 1 give 6.8, so sprite 0 stops at 8.2 and sprite 2 lands at 7.4.
     */
    public static float computeOffset(AnimationContext ctx) {
        return ctx.homeX(1) - ctx.frame.barWidth * 3.2f;
    }

    /**
     * Poses the four sprites for ctx.time by running time-window blocks in source order. A later
     * block overwrites what an earlier one set, so reordering blocks changes which pose wins when
     * windows overlap. Some blocks read a sprite's hop or rotation back before writing it, so
     * those values depend on what ran before them.
     */
    @Override
    public void updateSkeleton(AnimationContext ctx) {
        float t = ctx.time;
        Sprite[] actors = ctx.characters;
        Physics physics = ctx.frame;
        float u = physics.barWidth;
        Sprite actor0 = actors[0];
        Sprite actor2 = actors[2];
        Sprite actor3 = actors[3];
        Sprite actor1 = actors[1];
        // Sprite 0 walks during the first 0.7 seconds; a result of 1 is taken below as arrival,
        // after which the position is pinned exactly to the target.
        float walk = MathUtil.progress(t, 0.0f, 0.7f);
        float targetX = u * 1.4f + computeOffset(ctx);
        // baseY(1) + 0.3 is the ground level the prop stands on, and drawFrame uses the same sum;
        // the extra 0.5 sets sprite 0's target level from it.
        float targetY = ctx.baseY(1) + 0.3f + 0.5f;
        RenderHelper.applyMotionStyle(actor0, 0, ctx.homeX(0), ctx.baseY(0), targetX, targetY, walk, physics);
        Expression happy = Expression.Happy;
        if (walk >= 1.0f) {
            actor0.x = targetX;
            actor0.y = targetY;
            actor0.lookX = -1.0f;
            actor0.expression = happy;
            // Only the six swing beats, short first, then long. The three later stage times in
            // allBeats are not included.
            float[] beats = ArrayUtils.concat(shortBeats, longBeats);
            for (float beat : beats) {
                // Each swing window opens 0.15 s before its beat and lasts 0.3 s, and the arm is
                // posed only strictly inside it. For the beat at 0.9 the window runs from 0.75 to
                // 1.05, which starts after the walk ends at 0.7.
                float swing = MathUtil.progress(ctx.time, beat - 0.15f, 0.3f);
                if (swing > 0.0f && swing < 1.0f) {
                    // Same projected point that drawFrame uses as the prop's seed, so the arm aims
                    // at a point 1.6 bar widths off the prop along the second packed coordinate.
                    long hilt = ctx.project(computeOffset(ctx), 0.0f, ctx.baseY(1) + 0.3f);
                    // The & 0xffffffffL mask on the low half is required. floatToRawIntBits of a
                    // negative float such as -1.6u is a negative int, which would sign-extend to
                    // all ones in the top 32 bits and wipe the high float when OR'd in. By
                    // precedence the expression is (high << 32) | (low & mask), and the high half
                    // here is 0 because the bits of 0.0f are 0.
                    actor0.leftArmAngle = CharacterRenderer.getAngle(actor0, -1,
                            BitPacker.pack(hilt, (long) Float.floatToRawIntBits(0.0f) << 32
                                    | Float.floatToRawIntBits(-u * 1.6f) & 0xffffffffL),
                            ctx.size(0), physics.baselineY, ctx.clock);
                    actor0.leftArmReach = 1.3f;
                    float bob = actor0.hop;
                    // sin(π·swing) is 0 at both ends of the window and 1 in its middle, so the
                    // term added to the sprite's existing hop rises and falls once per swing.
                    actor0.hop = Easing.mulAdd((float) Math.sin(3.1415927f * swing), u, 0.3f, bob);
                }
            }
        }
        Expression angry = Expression.Angry;
        Expression surprised = Expression.Surprised;
        // These checks run after the walk block, so the happy face is replaced by surprised from
        // 3.8 and by angry from 4.2.
        if (t > 3.8f) {
            actor0.expression = surprised;
            if (t > 4.2f) {
                actor0.expression = angry;
            }
        }
        if (t > 1.5f && t < 3.2f) {
            // phase runs at twice real time, starting from 0 at 1.5. Example: t = 2.0 gives phase
            // 1 and wave 3, so the left arm is about 91.4 degrees and the right about 80.1, the
            // two out of step by a quarter cycle.
            float phase = (t - 1.5f) * 2.0f;
            double wave = phase * 3.0f;
            actor2.leftArmAngle = (float) Math.sin(wave) * 10.0f + 90.0f;
            actor2.rightArmAngle = (float) Math.cos(wave) * 10.0f + 90.0f;
            actor2.leftArmReach = 1.2f;
            actor2.rightArmReach = 1.2f;
            actor2.lookX = (float) Math.sin(phase);
            actor2.expression = surprised;
            actor2.offsetX = (float) Math.sin(phase * 2.0f) * u * 0.05f;
        }
        if (t > 3.2f && t < 3.5f) {
            // Leans sprite 2 from 0 to -18 degrees over the 0.3 s before the fall; the fall block
            // below starts its rotation from that same -18.
            actor2.rotation = MathUtil.progress(ctx.time, 3.2f, 0.3f) * -18.0f;
            actor2.leftArmAngle = 60.0f;
            actor2.expression = happy;
        }
        Expression dizzy = Expression.Dizzy;
        if (t > 3.5f) {
            // The fall takes about 0.3 s and so ends near 3.8, where the nested check pins the
            // landing values instead of relying on the progress landing exactly at 1.
            float fall = MathUtil.progress(ctx.time, 3.5f, 0.29999995f);
            float startX = ctx.homeX(2);
            float offset = computeOffset(ctx);
            float gap = u * 0.6f;
            // Cubing the progress keeps sprite 2 near its home x early and moves it fastest at the
            // end, while y eases linearly. Example: fall 0.5 moves x only 12.5 percent of the way
            // but y halfway.
            actor2.x = MathUtil.lerp(startX, offset + gap, fall * fall * fall);
            actor2.y = MathUtil.lerp(ctx.baseY(2), ctx.baseY(1) + 0.3f + 0.2f, fall);
            actor2.rotation = MathUtil.lerp(-18.0f, -85.0f, fall);
            actor2.expression = surprised;
            // From 3.8 on, sprite 2 is held in the landing pose on every frame; the 7.6 block
            // later reads this -85 rotation as its starting point.
            if (t > 3.8f) {
                actor2.x = computeOffset(ctx) + gap;
                actor2.y = ctx.baseY(1) + 0.3f + 0.2f;
                actor2.rotation = -85.0f;
                actor2.expression = dizzy;
                actor2.dizziness = 1.0f;
            }
        }
        // Sprite 1's defaults are set here on every call, so only the windows checked below change
        // them.
        actor1.rightArmAngle = 70.0f;
        actor1.expression = Expression.Normal;
        // Sprite 3 steps to a spot 1.5 of sprite 1's sizes past sprite 1's home x. The step takes
        // 0.3 s from 3.9, so it is finished by 4.2, after which the next block overwrites x and y
        // with that same spot.
        if (t > 3.8999999f && t < 6.0f) {
            float step = MathUtil.progress(ctx.time, 3.8999999f, 0.3f);
            float startX = ctx.homeX(3);
            float partnerX = ctx.homeX(1);
            actor3.x = MathUtil.lerp(startX, ctx.size(1) * 1.5f + partnerX, MathUtil.easeInOut(step));
            actor3.y = MathUtil.lerp(ctx.baseY(3), ctx.baseY(1) + 0.4f, step);
            float bob = actor3.hop;
            actor3.hop = Easing.mulAdd((float) Math.sin(step * 3.1415927f), u, 0.6f, bob);
        }
        if (t > 4.2f) {
            float partnerX = ctx.homeX(1);
            float besideX = ctx.size(1) * 1.5f + partnerX;
            actor3.x = besideX;
            actor3.y = ctx.baseY(1) + 0.4f;
            actor1.expression = surprised;
            actor1.lookX = 1.0f;
        }
        // From 4.5 sprite 3's right arm is at 165 degrees until the duel from 6.0 and the block at
        // 7.0 overwrite it later in the call.
        if (t > 4.5f) {
            actor3.rightArmAngle = 165.0f;
            actor3.expression = happy;
            actor3.lookX = -1.0f;
        }
        if (t > 5.0f && t < 5.5f) {
            // Driven by ctx.clock rather than ctx.time, so the wave speed follows that value and
            // not the scene's timeline.
            actor1.leftArmAngle = (float) Math.sin(ctx.clock * 20.0f) * 15.0f + 130.0f;
            actor1.expression = happy;
        }
        if (t > 5.5f) {
            // Sprite 1's arm rises from 30 to 120 degrees over 0.4 s from 5.5; from 6.0 to 7.0 the
            // duel block below overwrites it.
            actor1.rightArmAngle = MathUtil.lerp(30.0f, 120.0f, MathUtil.progress(ctx.time, 5.5f, 0.4f));
            actor1.expression = angry;
        }
        if (t > 6.0f && t < 7.0f) {
            float duel = t - 6.0f;
            float clash = 4.0f * duel;
            // The cast binds before %, so side flips every quarter second. Example: t = 6.3 gives
            // clash 1.2 and side 1, putting sprite 1's arm at 140 and sprite 3's at 100; at 6.1
            // the angles are swapped.
            int side = (int) clash % 2;
            actor1.rightArmAngle = side == 0 ? 100.0f : 140.0f;
            actor3.rightArmAngle = side == 0 ? 140.0f : 100.0f;
            float bob = actor3.hop;
            // |sin(clash·π)| gives one hop of up to 0.2 bar widths per flip, added to sprite 3's
            // existing hop, while sprite 1's scale wobbles between 0.96 and 1.04.
            actor3.hop = Math.abs((float) Math.sin(clash * 3.1415927f)) * u * 0.2f + bob;
            actor1.scale = (float) Math.sin(duel * 25.0f) * 0.04f + 1.0f;
        }
        if (t > 7.0f) {
            actor3.expression = surprised;
            actor3.rightArmAngle = 100.0f;
        }
        if (t > 7.2f && t < 8.5f) {
            // Aims sprite 3's left arm at sprite 0's center, overlapping the window below in which
            // sprite 0 raises its arm.
            actor3.leftArmAngle = CharacterRenderer.getAngle(actor3, -1, ctx.centerOf(0), ctx.size(3), physics.baselineY, ctx.clock);
            actor3.leftArmReach = 1.3f;
            actor3.grip = 1.0f;
            actor3.lookY = -1.0f;
        }
        if (t > 7.2999997f && t < 7.7999997f) {
            actor0.leftArmAngle = 165.0f;
            actor0.leftArmReach = 1.4f;
            actor0.expression = angry;
        }
        if (t > 7.6f) {
            float rotation = actor2.rotation;
            // Scales the current rotation toward 0 over 0.2 s. Because t > 7.6 means the 3.8 block
            // already set -85 in this call, sprite 2 straightens from -85; at progress 0.5 the
            // rotation reads -42.5.
            actor2.rotation = (1.0f - MathUtil.progress(ctx.time, 7.6f, 0.2f)) * rotation;
            actor2.leftArmAngle = 90.0f;
            actor2.rightArmAngle = 90.0f;
            actor2.leftArmReach = 1.3f;
            actor2.rightArmReach = 1.3f;
            actor2.expression = Expression.Worried;
            if (t > 8.0f) {
                actor2.expression = dizzy;
                float bob = actor2.hop;
                // After 8.0, the second hitBeats time, sprite 2's hop gains a pulse from
                // DrawUtil.pulseFactor started at 8.0 with u·0.4 as its last argument.
                actor2.hop = DrawUtil.pulseFactor(ctx, 8.0f, 0.3f, u * 0.4f) + bob;
            }
        }
        // Runs after every pose assignment, so nothing in this method overwrites what it sets.
        DrawUtil.applyEnding(8.5f, 0.7f, -1, ctx);
    }

    /**
     * Draws the overlays for ctx.time in a fixed order, so later calls paint over earlier ones.
     * Positions come from the context's sprite points (hand, centerOf, anchor) plus offsets in bar
     * widths, packed into longs.
     */
    @Override
    public void drawEffects(DrawScopeCanvas canvas, AnimationContext ctx) {
        float t = ctx.time;
        float u = ctx.frame.barWidth;
        // While sprite 2 sways and tilts, from 1.5 to 3.5, each of its hands gets a segment from
        // -0.4u to +0.4u along the second coordinate, plus a flash at the hand.
        if (t > 1.5f && t < 3.5f) {
            for (Integer side : Lists.asList(new Integer[]{-1, 1})) {
                long seed = ctx.hand(2, side.intValue());
                long a = BitPacker.pack(seed,
                        (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(-u * 0.4f) & 0xffffffffL);
                long b = BitPacker.pack(seed,
                        (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(u * 0.4f) & 0xffffffffL);
                DrawScopeCanvas.drawSegment(canvas, -4294967296L, a, b, u * 0.03f, 0.5f, 432);
                Visuals.drawFlash(u * 0.08f, 0.6f, seed, -4294967296L, canvas);
            }
        }
        // popText, here and below, is called on every frame with its start time as an argument
        // (3.5 here), so any timing of the text is left to popText.
        long labelSeed = ctx.centerOf(2);
        float negU = -u;
        float lift = negU * 0.4f;
        DrawUtil.popText(canvas, ctx, "ối",
                BitPacker.pack(labelSeed,
                        (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(lift) & 0xffffffffL),
                3.5f, 0.4f, -8.0f);
        // Two rings appear from 3.8: one offset from sprite 0's center and one offset from its
        // anchor point.
        if (t > 3.8f) {
            DrawUtil.drawRing(canvas,
                    BitPacker.pack(ctx.centerOf(0),
                            (long) Float.floatToRawIntBits(negU * 0.1f) << 32
                                    | Float.floatToRawIntBits(u * 0.5f) & 0xffffffffL),
                    u * 0.1f, -7255376583983104L, 3);
        }
        if (t > 3.8f) {
            long anchor = ctx.anchor(0);
            DrawUtil.drawRing(canvas,
                    BitPacker.pack(anchor,
                            (long) Float.floatToRawIntBits(0.25f * u) << 32
                                    | Float.floatToRawIntBits(negU * 0.2f) & 0xffffffffL),
                    u * 0.08f, -60062407510196224L, 7);
        }
        float scl;
        // Sprite 1's held blob keeps size 1.2u until 5.5, then grows with back-easing. If the
        // easing ends at 1, as the usual overshoot constant 1.70158 gives, the size settles at
        // 3.6u after overshooting.
        if (t < 5.5f) {
            scl = u * 1.2f;
        } else {
            scl = (MathUtil.easeOutBack(MathUtil.progress(ctx.time, 5.5f, 0.5f), 1.70158f) * 2.4f + 1.2f) * u;
        }
        // Sprite 1's blob is drawn before 4.2 and again from 5.4 to 8.5, but not in between; the
        // later one uses scl, which stays at 1.2u until 5.5.
        if (t < 4.2f) {
            DrawUtil.drawBlob(canvas,
                    BitPacker.pack(ctx.hand(1, 1),
                            (long) Float.floatToRawIntBits(u * 0.3f) << 32
                                    | Float.floatToRawIntBits(0.0f) & 0xffffffffL),
                    ctx.scaleOf(1) * (u * 1.2f),
                    -30.0f);
        } else if (t > 5.4f && t < 8.5f) {
            // From 6.0 the blob's -25 degree angle shakes by up to 15 degrees; unlike sprite 3's
            // blob below, this shake keeps going past 7.0.
            long hand = ctx.hand(1, 1);
            DrawUtil.drawBlob(canvas,
                    BitPacker.pack(hand,
                            (long) Float.floatToRawIntBits(scl * 0.4f) << 32
                                    | Float.floatToRawIntBits(negU * 0.2f) & 0xffffffffL),
                    ctx.scaleOf(1) * scl,
                    (t > 6.0f ? (float) Math.sin((t - 6.0f) * 25.0f) * 15.0f : 0.0f) + -25.0f);
        }
        // Sprite 3's blob is 1.2u through the duel and shrinks to 0.45u from 7.0, when the second
        // blob in the block below starts moving away.
        if (t > 4.2f && t < 8.5f) {
            float sse;
            if (t < 7.0f) {
                sse = u * 1.2f;
            } else {
                sse = 0.45f * u;
            }
            DrawUtil.drawBlob(canvas,
                    BitPacker.pack(ctx.hand(3, 1),
                            (long) Float.floatToRawIntBits(-sse * 0.4f) << 32
                                    | Float.floatToRawIntBits(negU * 0.3f) & 0xffffffffL),
                    ctx.scaleOf(3) * sse,
                    200.0f + (t > 6.0f && t < 7.0f ? (float) Math.sin((t - 6.0f) * 25.0f) * 15.0f : 0.0f));
            if (t > 7.0f) {
                // The second blob moves 1.4u along the second coordinate and turns 300 degrees
                // over 0.6 s, then is no longer drawn once progress reaches 1. Example: progress
                // 0.5 places it 0.7u along and turned 150 degrees.
                float hse = MathUtil.progress(ctx.time, 7.0f, 0.6f);
                if (hse < 1.0f) {
                    long hand = ctx.hand(3, 1);
                    DrawUtil.drawBlob(canvas,
                            BitPacker.pack(hand,
                                    (long) Float.floatToRawIntBits(negU * 0.6f) << 32
                                            | Float.floatToRawIntBits(hse * u * 1.4f) & 0xffffffffL),
                            ctx.scaleOf(3) * (u * 0.6f),
                            hse * 300.0f);
                }
            }
        }
        // Called on every frame with 4.5 as its start time, so the speech window is handled inside
        // speech.
        DrawUtil.speech(canvas, ctx, 3, "En garde!", 4.5f, 0.8f);
        if (t > 6.0f && t < 7.3f) {
            // The center is a blend of the two duelling hands with weight 0.5, shifted by lift
            // (-0.4u), the same offset the first popText uses.
            long base = BitPacker.pack(MathUtil.lerp(ctx.hand(1, 1), 0.5f, ctx.hand(3, 1)),
                    (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(lift) & 0xffffffffL);
            int pi = 0;
            while (pi < 10) {
                // Each particle's phase is offset by pi/10 and wraps at 1. Example: particle 3 at
                // t = 6.5 gives 0.3 + 0.8 = 1.1, which wraps to 0.1 and restarts near the center.
                float e = (pi / 10.0f + (t - 6.0f) * 1.6f) % 1.0f;
                // The noise argument depends only on the index, so each particle keeps its
                // direction from frame to frame. Subtracting 0.4 from the sine shifts every
                // direction the same way.
                float a = MathUtil.noise(pi + 700) * 6.2831855f;
                float g = 1.0f - e;
                double angle = a;
                float ndx = (float) Math.cos(angle);
                float ndy = (float) Math.sin(angle) - 0.4f;
                long ppos = BitPacker.pack(base,
                        BitPacker.packScaled(u * 1.2f * e,
                                (long) Float.floatToRawIntBits(ndx) << 32
                                        | Float.floatToRawIntBits(ndy) & 0xffffffffL));
                // Radius and the fourth argument both shrink with g = 1 - e, so each particle
                // dwindles as it travels outward.
                DrawScopeCanvas.drawDisc(canvas, -2600920525307904L, 0.05f * u * g, ppos, g, null, 112);
                pi++;
            }
        }
        DrawUtil.popText(canvas, ctx, "RẮC!",
                BitPacker.pack(ctx.hand(3, 1),
                        (long) Float.floatToRawIntBits(0.0f) << 32
                                | Float.floatToRawIntBits(negU * 0.6f) & 0xffffffffL),
                7.0f, 0.4f, -8.0f);
        // From 7.6 to 8.0, a fill and four discs are placed at the point DrawUtil.orbitPosition
        // returns for sprite 0's left hand, sprite 2's center, 1.2u and fe.
        if (t > 7.6f && t < 8.0f) {
            float fe = MathUtil.progress(ctx.time, 7.6f, 0.4000001f);
            long seedFire = DrawUtil.orbitPosition(
                    ctx.hand(0, -1),
                    ctx.centerOf(2),
                    u * 1.2f,
                    fe);
            // The offset passed through packAlt is exactly half the fill's size: 0.35u by 0.22u
            // against 0.7u by 0.44u.
            DrawScopeCanvas.drawFill(canvas, -10801164144607232L,
                    BitPacker.packAlt(seedFire,
                            (long) Float.floatToRawIntBits(0.35f * u) << 32
                                    | Float.floatToRawIntBits(0.22f * u) & 0xffffffffL),
                    (long) Float.floatToRawIntBits(0.7f * u) << 32 | Float.floatToRawIntBits(0.44f * u) & 0xffffffffL,
                    0.0f, null, 120);
            // Four discs centered on the orbit point at offsets -0.195u, -0.065u, 0.065u and
            // 0.195u. The color list is indexed by ci, so it must have at least as many entries as
            // there are iterations.
            int ci = 0;
            while (ci < 4) {
                DrawScopeCanvas.drawDisc(canvas,
                        Lists.asList(new ColorValue[]{new ColorValue(-7255376583983104L),
                                new ColorValue(-67070209294336L), new ColorValue(-60062407510196224L),
                                new ColorValue(-32012637524983808L)}).get(ci).value,
                        u * 0.06f,
                        BitPacker.pack(seedFire,
                                (long) Float.floatToRawIntBits((ci - 1.5f) * u * 0.13f) << 32
                                        | Float.floatToRawIntBits(0.04f * negU) & 0xffffffffL),
                        0.0f,
                        null,
                        120);
                ci++;
            }
        }
        if (t > 8.0f) {
            float se = MathUtil.progress(ctx.time, 8.0f, 0.3f);
            int si = 0;
            // Four rings over sprite 2 at offsets -0.45u, -0.15u, 0.15u and 0.45u, each grown with
            // the same back-easing from 8.0 and given its own last argument, si + 20.
            while (si < 4) {
                long center = ctx.centerOf(2);
                float index = si;
                float rise = Easing.scaleOffset(index, 0.1f, 0.3f, u);
                DrawUtil.drawRing(canvas,
                        BitPacker.pack(center,
                                (long) Float.floatToRawIntBits((index - 1.5f) * u * 0.3f) << 32
                                        | Float.floatToRawIntBits(rise) & 0xffffffffL),
                        MathUtil.easeOutBack(se, 1.70158f) * (0.12f * u),
                        Lists.asList(new ColorValue[]{new ColorValue(-7255376583983104L),
                                new ColorValue(-67070209294336L), new ColorValue(-60062407510196224L),
                                new ColorValue(-32012637524983808L)}).get(si).value,
                        si + 20);
                si++;
            }
        }
        // Text for the landing at 8.0, the second hitBeats time, placed 0.6u along the first
        // coordinate from sprite 2's center.
        DrawUtil.popText(canvas, ctx, "BẸT!",
                BitPacker.pack(ctx.centerOf(2),
                        (long) Float.floatToRawIntBits(u * 0.6f) << 32 | Float.floatToRawIntBits(lift) & 0xffffffffL),
                8.0f, 0.5f, -8.0f);
        // Drawn last, so the outro from 8.5 paints over everything above.
        DrawUtil.drawOutro(canvas, ctx, 8.5f);
    }

    /**
     * Draws a prop from segments, stroke paths and discs around seed, sized by len so it scales
     * with depth at the prop's ground level. Parts switch on with the timeline: discs with the
     * short beats, the rotated group with the long beats, and one segment from 3.6.
     */
    @Override
    public void drawFrame(DrawScopeCanvas canvas, AnimationContext ctx) {
        float time = ctx.time;
        float u = ctx.frame.barWidth;
        if (time > 8.7f) {
            return;
        }
        float divePose = ctx.depthScale(ctx.baseY(1) + 0.3f);
        // Each short beat adds a half once its 0.1 s ramp completes, so parryAmt is 0.5 from 1.0
        // and 1 from 1.3. The second disc needs more than 0.5, so it appears only once the beat at
        // 1.2 has begun.
        float parryAmt = MathUtil.progress(ctx.time, shortBeats[0], 0.1f) * 0.5f
                + MathUtil.progress(ctx.time, shortBeats[1], 0.1f) * 0.5f;
        float shotAmt = 0.0f;
        // Averages four 0.1 s ramps, one per long beat, so shotAmt rises by a quarter per beat; at
        // t = 2.2 the beats at 1.6 and 2.0 are done and it is 0.5. The bound 4 must equal
        // longBeats.length.
        for (int i = 0; i < 4; i++) {
            shotAmt += MathUtil.progress(ctx.time, longBeats[i], 0.1f) / 4.0f;
        }
        long seed = ctx.project(computeOffset(ctx), 0.0f, ctx.baseY(1) + 0.3f);
        float len = u * 0.8f * divePose;
        float ransEase = MathUtil.progress(ctx.time, 3.6f, 0.3f);
        float negLen = -len;
        // The first two segments run from 0.6len on either side of seed to one shared point 2.4len
        // along the second coordinate; the third runs along that axis from 2.2len to just past
        // seed.
        long strA = BitPacker.pack(seed,
                (long) Float.floatToRawIntBits(negLen * 0.6f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL);
        float bladeEnd = 2.4f * negLen;
        long strB = BitPacker.pack(seed,
                (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(bladeEnd) & 0xffffffffL);
        float bladeWidth = len * 0.08f;
        DrawScopeCanvas.drawSegment(canvas, -32248250840907776L, strA, strB, bladeWidth, 0.0f, 480);
        strB = BitPacker.pack(seed,
                (long) Float.floatToRawIntBits(0.6f * len) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL);
        strA = BitPacker.pack(seed,
                (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(bladeEnd) & 0xffffffffL);
        DrawScopeCanvas.drawSegment(canvas, -32248250840907776L, strB, strA, bladeWidth, 0.0f, 480);
        float crossY = 2.2f * negLen;
        strA = BitPacker.pack(seed,
                (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(crossY) & 0xffffffffL);
        strB = BitPacker.pack(seed,
                (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.02f * len) & 0xffffffffL);
        DrawScopeCanvas.drawSegment(canvas, -32248250840907776L, strA, strB, len * 0.07f, 0.0f, 480);
        // tipBase sits 0.75len to the side at the third segment's far end and anchors the stroke
        // paths, cayBase, the ransEase segment and the discs.
        long tipBase = BitPacker.pack(seed,
                (long) Float.floatToRawIntBits(negLen * 0.75f) << 32 | Float.floatToRawIntBits(crossY) & 0xffffffffL);
        float tipInset = len * 0.05f;
        float tipDepth = 0.06f * len;
        long tipUpper = BitPacker.pack(tipBase,
                (long) Float.floatToRawIntBits(tipInset) << 32 | Float.floatToRawIntBits(tipDepth) & 0xffffffffL);
        float hiltOffset = 1.5f * len;
        float hiltDepth = 1.1f * len;
        // Three stroke paths of the same 1.5len by 1.1len size. The first is shifted by (0.05len,
        // 0.06len) and drawn with 0.15, and the two at tipBase are drawn over it.
        DrawScopeCanvas.drawStrokePath(canvas, -72057594037927936L, tipUpper,
                (long) Float.floatToRawIntBits(hiltOffset) << 32 | Float.floatToRawIntBits(hiltDepth) & 0xffffffffL,
                0.15f, null, 0, 112);
        DrawScopeCanvas.drawStrokePath(canvas, -2246267895808L, tipBase,
                (long) Float.floatToRawIntBits(hiltOffset) << 32 | Float.floatToRawIntBits(hiltDepth) & 0xffffffffL,
                0.0f, null, 0, 120);
        DrawScopeCanvas.drawStrokePath(canvas, -41292979519881216L, tipBase,
                (long) Float.floatToRawIntBits(hiltOffset) << 32 | Float.floatToRawIntBits(hiltDepth) & 0xffffffffL,
                0.0f, new ParticleParams(tipInset, 0.0f, 0, 0, 30), 0, 104);
        long cayBase = BitPacker.pack(tipBase,
                (long) Float.floatToRawIntBits(len * 0.75f) << 32 | Float.floatToRawIntBits(len * 1.0f) & 0xffffffffL);
        // The group is rotated by up to 14 degrees about cayBase as ransEase goes from 0 to 1. The
        // layer is saved first and restored in finally through Easing.restoreTransform, so the
        // rotation cannot reach later draws even if a draw throws.
        if (shotAmt > 0.0f) {
            float crouch = 14.0f * ransEase;
            RenderContext state = canvas.drawState();
            long savedSize = state.size();
            state.layer().save();
            try {
                state.transform.rotate(crouch, cayBase);
                long legUpper = BitPacker.pack(cayBase,
                        (long) Float.floatToRawIntBits(negLen * 0.28f) << 32
                                | Float.floatToRawIntBits(0.0f) & 0xffffffffL);
                // legReach grows with shotAmt, so the two side segments lengthen by a quarter of
                // 0.85len at each long beat; the cross segments sit at 35 and 65 percent of it.
                float legReach = -(0.85f * len * shotAmt);
                long legOuter = BitPacker.pack(cayBase,
                        (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(legReach) & 0xffffffffL);
                DrawScopeCanvas.drawSegment(canvas, -45809816236457984L, legUpper, legOuter, tipInset, 0.0f, 496);
                legUpper = BitPacker.pack(cayBase,
                        (long) Float.floatToRawIntBits(len * 0.28f) << 32
                                | Float.floatToRawIntBits(0.0f) & 0xffffffffL);
                legOuter = BitPacker.pack(cayBase,
                        (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(legReach) & 0xffffffffL);
                DrawScopeCanvas.drawSegment(canvas, -45809816236457984L, legUpper, legOuter, tipInset, 0.0f, 496);
                float rungLow = 0.35f * legReach;
                legUpper = BitPacker.pack(cayBase,
                        (long) Float.floatToRawIntBits(negLen * 0.16f) << 32
                                | Float.floatToRawIntBits(rungLow) & 0xffffffffL);
                legOuter = BitPacker.pack(cayBase,
                        (long) Float.floatToRawIntBits(len * 0.16f) << 32
                                | Float.floatToRawIntBits(rungLow) & 0xffffffffL);
                DrawScopeCanvas.drawSegment(canvas, -45809816236457984L, legUpper, legOuter, len * 0.04f, 0.0f, 496);
                float rungHigh = 0.65f * legReach;
                long wadePrev = BitPacker.pack(cayBase,
                        (long) Float.floatToRawIntBits(negLen * 0.08f) << 32
                                | Float.floatToRawIntBits(rungHigh) & 0xffffffffL);
                // bladeWidth equals 0.08len, so this end mirrors the -0.08len start.
                long wadeNext = BitPacker.pack(cayBase,
                        (long) Float.floatToRawIntBits(bladeWidth) << 32
                                | Float.floatToRawIntBits(rungHigh) & 0xffffffffL);
                DrawScopeCanvas.drawSegment(canvas, -45809816236457984L, wadePrev, wadeNext, len * 0.03f, 0.0f, 496);
            } finally {
                Easing.restoreTransform(state, savedSize);
            }
        }
        if (ransEase > 0.0f) {
            // The width grows from 0 as ransEase runs over the 0.3 s from 3.6.
            float boss = len * 0.2f;
            DrawScopeCanvas.drawSegment(canvas, -7255376583983104L,
                    BitPacker.pack(tipBase,
                            (long) Float.floatToRawIntBits(boss) << 32 | Float.floatToRawIntBits(boss) & 0xffffffffL),
                    BitPacker.pack(tipBase,
                            (long) Float.floatToRawIntBits(1.3f * len) << 32
                                    | Float.floatToRawIntBits(len * 0.9f) & 0xffffffffL),
                    tipDepth * ransEase, 0.8f, 416);
        }
        if (parryAmt > 0.0f) {
            long shield = BitPacker.pack(tipBase,
                    (long) Float.floatToRawIntBits(len * 0.28f) << 32 | Float.floatToRawIntBits(0.82f * len) & 0xffffffffL);
            // The radius scales with parryAmt, so the disc grows in two halves, one per short
            // beat.
            DrawScopeCanvas.drawDisc(canvas, -9879172105109504L, 0.13f * len * parryAmt, shield, 0.0f, null, 120);
            if (parryAmt > 0.5f) {
                DrawScopeCanvas.drawDisc(canvas, -9879172105109504L, len * 0.09f,
                        BitPacker.packAlt(shield,
                                (long) Float.floatToRawIntBits(0.0f) << 32
                                        | Float.floatToRawIntBits(len * 0.2f) & 0xffffffffL),
                        0.0f, null, 120);
            }
        }
        // orbBreath covers the same first 0.7 s as sprite 0's walk, and orbBurst starts at the
        // first short beat and lasts 0.8 s. The orb is drawn only while orbBurst is below 1, which
        // is until about 1.7.
        float orbBreath = MathUtil.progress(ctx.time, 0.0f, 0.7f);
        float orbBurst = MathUtil.progress(ctx.time, shortBeats[0], 0.8f);
        if (orbBurst < 1.0f) {
            float desA = computeOffset(ctx) - 3.0f * u;
            float desB = u * 0.2f + computeOffset(ctx);
            // The orb sweeps from 3u left of computeOffset to 0.2u right of it, at 0.4 above the
            // prop's ground level in baseY terms.
            float sweep = MathUtil.lerp(desA, desB, MathUtil.sinEase(orbBreath));
            long sang = ctx.project(sweep, 0.0f, ctx.baseY(1) + 0.3f + 0.4f);
            float css = ctx.depthScale(ctx.baseY(1) + 0.3f + 0.4f) * (u * 0.9f);
            // css is 0.9u scaled by depth at that level; the halo is offset by -expand on the
            // second coordinate, and orbBreath·400 is its last argument.
            float expand = Easing.scaleOffset(orbBurst, 0.8f, 1.0f, css);
            DrawUtil.drawHalo(canvas,
                    BitPacker.pack(sang,
                            (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(-expand) & 0xffffffffL),
                    expand, orbBreath * 400.0f);
            if (orbBurst > 0.0f) {
                // The fill appears once the burst has begun, its width grows with orbBurst, and
                // the packAlt offset is again half the size.
                DrawScopeCanvas.drawFill(canvas, -21439424474644480L,
                        BitPacker.packAlt(sang,
                                (long) Float.floatToRawIntBits(1.6f * expand * orbBurst) << 32
                                        | Float.floatToRawIntBits(0.2f * expand) & 0xffffffffL),
                        (long) Float.floatToRawIntBits(3.2f * expand * orbBurst) << 32
                                | Float.floatToRawIntBits(expand * 0.4f) & 0xffffffffL,
                        orbBurst * 0.5f, null, 112);
            }
        }
    }
}
