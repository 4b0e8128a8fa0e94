/*
 * Runs a 9.5-second scripted scene. updateSkeleton poses the four sprites in ctx.characters (slots
 * 0 to 3) for the current ctx.time and sets ctx.shake. drawFrame and drawEffects draw onto a
 * DrawScopeCanvas: the props, impact marks, pop-up words, and the figure beside slot 3. The class
 * holds no per-frame state, only INSTANCE and the time arrays. Its passes stay in step because
 * they share the same time constants: BEAT_TIMES drives sprite 1's swings, the balls thrown at
 * each beat and the words that pop up. packedPosition is the one helper that both passes call.
 */
package unnamed;

/**
 * Scripted scene: timed sprite poses in {@link #update}, effects and pop-up texts in
 * {@link #render}, and the figure built at slot 3 in {@link #renderAura}.
 * Positions and sizes are packed as two floats in a long: x in the high 32 bits, y in the low 32 bits.
 */
public final class BlobIntroScene implements Performer {

    /**
     * The class has no instance fields, so this single object carries no state between frames or
     * between playbacks.
     */
    public static final BlobIntroScene INSTANCE = new BlobIntroScene();

    // Times of the four hits.
    public static final float[] BEAT_TIMES = {5.1F, 5.45F, 5.8F, 6.15F};
    /**
     * The first two entries match the two speech bubbles and the growing and shrinking of the
     * slot-3 figure's top ball. 3.2s starts the throw from sprite 3 to sprite 1. The last three
     * entries are the first three beats, so changing BEAT_TIMES moves them too.
     */
    public static final float[] PHASE_TIMES = {0.3F, 1.25F, 3.2F, BEAT_TIMES[0], BEAT_TIMES[1], BEAT_TIMES[2]};
    /**
     * 3.55s is the impact on sprite 1, where its surprised pose and the first pop-up word begin.
     * The second entry is the fourth beat, when sprite 0 turns dizzy. At 7.9s sprite 2 is hidden
     * and the four lines around the large ball start to grow.
     */
    public static final float[] FINAL_TIMES = {3.55F, BEAT_TIMES[3], 7.9F};

    /** Position of the ball that leaves with sprite 1 after 6.4s; its lift grows with the ball's size. */
    public static long packedPosition(AnimationContext ctx) {
        // p runs over the window from 6.4s to about 8.6s, the same window updateSkeleton uses to
        // move sprite 1 away. x is eased toward frame.centerX, starting 1.6 sizes to the right of
        // sprite 1's home, while y falls linearly toward 0.
        float p = MathUtil.progress(ctx.time, 6.4F, 2.2000003F);
        float sx = ctx.homeX(1);
        float x = MathUtil.lerp(ctx.size(1) * 1.6F + sx, ctx.frame.centerX, MathUtil.easeInOut(p));
        float y = MathUtil.lerp(ctx.baseY(1), 0.0F, p);
        float size = ctx.size(1);
        // The lift factor starts at 0.4 and reaches 2.0 once 1.2s have passed, at 7.6s. With
        // size(1) = 10 the lift grows from 4 to 20. drawFrame uses the same factor as the ball's
        // radius, so the two formulas must change together.
        return ctx.project(x, (MathUtil.progress(ctx.time, 6.4F, 1.2F) * 1.6F + 0.4F) * size, y);
    }

    @Override
    public float totalTime() {
        // Length in seconds; it runs past the outro start at 8.6s and the last ball drawing, which
        // ends just before 8.9s.
        return 9.5F;
    }

    @Override
    public float[] getStages() {
        return PHASE_TIMES;
    }

    @Override
    public float[] getBounds() {
        return FINAL_TIMES;
    }

    @Override
    public void updateSkeleton(AnimationContext ctx) {
        float t = ctx.time;
        Sprite[] sprites = ctx.characters;
        Physics pl = ctx.frame;
        float cx = pl.centerX;
        float ts = pl.barWidth;

        // These local names only label slots 0 to 3 of ctx.characters. The drawing methods refer
        // to the same sprites by slot number through ctx.
        Sprite boss = sprites[0];
        Sprite blue = sprites[3];
        Sprite mother = sprites[1];
        Sprite inferno = sprites[2];

        Expression happy = Expression.Happy;
        Expression anger = Expression.Angry;
        Expression scared = Expression.Surprised;
        Expression worried = Expression.Worried;
        Expression dizzy = Expression.Dizzy;

        // Until 1.7s, sprite 0 points at the figure being built. Its expression switches at 1.25s,
        // when that figure's top ball starts shrinking.
        if (t < 1.7F) {
            // Points at the spot where the figure of slot 3 is being built.
            float bo = ctx.homeX(3);
            // The target is the same point drawEffects uses as the base of the figure: 2.6 bar
            // widths right of slot 3's home, at baseY(3) - 0.6. Moving one without the other makes
            // the arm point at empty space.
            float bx = CharacterRenderer.getAngle(boss, 1, ctx.project(pl.barWidth * 2.6F + bo, 0.0F, ctx.baseY(3) - 0.6F),
                    ctx.size(0), pl.baselineY, ctx.clock);
            boss.rightArmAngle = bx;
            boss.rightArmReach = 1.3F;
            boss.expression = t < 1.25F ? Expression.Normal : anger;
            float b1 = 0.3F, b2 = 1.25F;
            float first = DrawUtil.pulseFactor(ctx, b1, 0.3F, ts * 0.2F);
            // Two separate pulses, starting at 0.3s and 1.25s, are summed into hop, one for each
            // speech bubble. The += keeps any hop already added this frame.
            boss.hop += DrawUtil.pulseFactor(ctx, b2, 0.3F, ts * 0.2F) + first;
        }

        // Over 1.3s sprite 3 slides left by up to 1.5 bar widths while facing left. The else-free
        // range checks leave it untouched outside 1.7s to 3.0s.
        if (t > 1.7F && t < 3.0F) {
            float p = MathUtil.progress(ctx.time, 1.7F, 1.3F);
            blue.x = ctx.homeX(3) - MathUtil.easeInOut(p) * ts * 1.5F;
            blue.lookX = -1.0F;
            blue.expression = happy;
            blue.leftArmAngle = 100.0F;
            blue.rightArmAngle = 100.0F;
            // From 2.3s sprite 3 is hidden. During this time drawFrame shows the rolling ball that
            // carries its eyes.
            if (t > 2.3F) blue.visible = false;
        }

        if (t > 3.0F) {
            // After 3.0s sprite 3 is pinned at the slide's end offset, so its x is rewritten every
            // frame rather than kept from earlier frames.
            blue.x = ctx.homeX(3) - ts * 1.5F;
            blue.hop += DrawUtil.pulseFactor(ctx, 3.0F, 0.4F, ts * 0.6F);
            blue.expression = t < 3.6000001F ? happy : scared;
            // Raising the right arm from 3.1s to 3.4s overlaps the throw that drawFrame draws from
            // sprite 3's hand between 3.2s and 3.55s.
            if (t > 3.1000001F && t < 3.4F) {
                blue.rightArmAngle = 170.0F;
                blue.rightArmReach = 1.4F;
            }
        }

        if (t < 3.55F) {
            mother.sleepiness = 1.0F;
            // While asleep, the bubble size swings between 0.2 and 0.6 with the clock, not with
            // the scene time.
            mother.bubbleSize = (float) Math.sin(ctx.clock * 2.4F) * 0.2F + 0.4F;
        } else if (t < 4.7F) {
            mother.expression = scared;
            // The scale dips with a half sine over 0.25s: 1.0 at 3.55s, 0.9 near 3.675s, and back
            // to 1.0 at 3.8s.
            mother.scale = 1.0F - (float) Math.sin(MathUtil.progress(ctx.time, 3.55F, 0.25F) * 3.1415927F) * 0.1F;
            // From about 4.3s sprite 1 shakes sideways by up to 3% of a bar width at a fast clock
            // rate. Before that the offset is forced to 0.
            mother.offsetX = t > 4.2999997F ? (float) Math.sin(ctx.clock * 60.0F) * ts * 0.03F : 0.0F;
        } else {
            mother.expression = anger;
            // After 4.7s alarm ramps over 0.5s, and sprite 1 keeps its angry pose for the rest of
            // the scene.
            mother.alarm = MathUtil.progress(ctx.time, 4.7F, 0.5F);
            mother.lookX = 1.0F;
        }

        // Sprite 1 swings at each beat; sprite 0 takes the hits and is dizzy after the last one.
        if (t > 4.7F && t < 6.4F) {
            boss.scale = 0.75F;
            boss.lookX = -1.0F;
            boss.expression = worried;
            boss.fumeAmount = 1.0F;
            for (int i = 0; i < 4; i++) {
                float tb = BEAT_TIMES[i];
                // Each swing window opens 0.25s before its beat and lasts 0.3s, for example 4.85s
                // to 5.15s for the first beat. The beats are 0.35s apart, so the windows never
                // overlap and only one iteration writes the arm in any frame. The angle peaks at
                // 170 halfway through.
                float lunge = MathUtil.progress(ctx.time, tb - 0.25F, 0.3F);
                if (lunge > 0.0F && lunge < 1.0F) {
                    mother.rightArmAngle = (float) Math.sin(lunge * 3.1415927F) * 170.0F;
                    mother.rightArmReach = 1.4F;
                }
                // This branch only runs inside the 4.7s to 6.4s block, so the dizzy pose set here
                // lasts from 6.15s to 6.4s.
                if (i == 3 && t > tb) {
                    boss.expression = dizzy;
                    boss.dizziness = 1.0F;
                    boss.scale = 1.0F;
                    boss.hop += DrawUtil.pulseFactor(ctx, tb, 0.3F, ts * 0.4F);
                }
            }
        }

        if (t > 6.4F) {
            mother.leftArmAngle = 90.0F;
            mother.rightArmAngle = 90.0F;
            mother.leftArmReach = 1.4F;
            mother.rightArmReach = 1.4F;
            // Sprite 1 moves toward 2 sizes left of the centre over the same window as
            // packedPosition. The ball's path starts 1.6 sizes right of this home and ends at
            // centre, so the ball leads the sprite.
            mother.x = MathUtil.lerp(ctx.homeX(1), cx - ctx.size(1) * 2.0F,
                    MathUtil.easeInOut(MathUtil.progress(ctx.time, 6.4F, 2.2000003F)));
            mother.y = MathUtil.lerp(ctx.baseY(1), 0.0F, MathUtil.progress(ctx.time, 6.4F, 2.2000003F));
            mother.expression = anger;

            float steer = MathUtil.progress(ctx.time, 6.4F, 1.0F);
            // The shake grows linearly to 0.06 bar widths over the first second after 6.4s.
            ctx.shake = steer * (0.06F * ts);
            if (t < 7.0F) {
                // Math.signum makes sprites 0 and 3 face each other. It gives 0 if their x values
                // are equal.
                boss.lookX = Math.signum(blue.x - boss.x);
                blue.lookX = Math.signum(boss.x - blue.x);
                boss.expression = scared;
                blue.expression = scared;
            } else {
                // Sprites 0 and 3 hop away towards the right side.
                for (int escapee : new int[]{0, 3}) {
                    float u = MathUtil.progress(ctx.time, 7.0F, 0.9F);
                    // The lerp starts from the sprite's current x with a cubic fraction, for
                    // example u = 0.5 moves it 0.125 of the way. For sprite 3 that start is the
                    // fixed post-slide position set above.
                    sprites[escapee].x = MathUtil.lerp(sprites[escapee].x, pl.panelWidth * 0.88F, u * u * u);
                    // |sin(4πu)| completes four arcs over 0.9s, giving four hops up to 0.3 bar
                    // widths high.
                    sprites[escapee].hop += Math.abs((float) Math.sin(u * 3.1415927F * 4.0F)) * ts * 0.3F;
                    sprites[escapee].expression = worried;
                    sprites[escapee].fumeAmount = 1.0F;
                    sprites[escapee].lookX = 1.0F;
                }
            }
        }

        inferno.leftArmAngle = 150.0F;
        inferno.rightArmAngle = 150.0F;
        inferno.expression = happy;
        inferno.glow = 0.8F;
        if (t > 7.0F) {
            // Sprite 2 spins at 900 degrees per second, that is 2.5 turns a second, counted from
            // 7.0s.
            inferno.rotation = (t - 7.0F) * 900.0F;
            packedPosition(ctx);
            // Sprite 2 travels from its home to a point 70% of the way from sprite 1's home to the
            // centre, arriving at 7.9s just as it is hidden.
            inferno.x = MathUtil.lerp(ctx.homeX(2), MathUtil.lerp(ctx.homeX(1), cx, 0.7F),
                    MathUtil.progress(ctx.time, 7.0F, 0.9000001F));
            if (t > 7.9F) inferno.visible = false;
        } else {
            inferno.rotation = (float) Math.sin(ctx.clock * 2.0F) * 10.0F;
        }

        // From 8.4s all four slots are hidden, so this loop needs at least four sprites.
        // drawEffects stops at 8.6s, when drawOutro begins.
        if (t > 8.400001F) {
            for (int i = 0; i < 4; i++) sprites[i].visible = false;
        }
    }

    @Override
    public void drawFrame(DrawScopeCanvas canvas, AnimationContext ctx) {
        float t = ctx.time;
        float ts = ctx.frame.barWidth;

        // ==== speech bubbles ====
        DrawUtil.speech(canvas, ctx, 0, "Đầu to hơn!", 0.3F, 0.85F);
        DrawUtil.speech(canvas, ctx, 0, "Không, nhỏ lại!", 1.25F, 0.7F);

        // From 1.7s to 3.2s sprite 3 is drawn as a rolling ball with radius sr that turns two full
        // turns backward over 1.3s.
        if (t > 1.7F && t < 3.2F) {
            float p = MathUtil.progress(ctx.time, 1.7F, 1.3F);
            float sr = Easing.scaleOffset(p, 1.2F, 0.4F, ctx.size(3)) * ctx.scaleOf(3);
            float back = -ctx.size(3);
            // The ball starts 0.9 sizes behind sprite 3's point. From 2.3s that offset shrinks to
            // 0 over 0.2s, so at 2.4s it is -0.45 sizes.
            long bp = ctx.pointAt(3, (0.9F - MathUtil.progress(ctx.time, 2.3F, 0.2F) * 0.9F) * back, 0.0F);
            // Subtracting sr from y lifts the ball by its own radius, so it rests on that point.
            long tip = BitPacker.add(bp,
                    (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(-sr) & 0xffffffffL);
            CharUtils.drawBall(canvas, tip, sr, -p * 720.0F);
            // The two eyes, one per side value of -1 and 1, appear only while updateSkeleton hides
            // sprite 3, and take that sprite type's primary colour.
            if (t > 2.3F && t < 3.0F) {
                for (float side : Lists.of(new Float[]{-1.0F, 1.0F})) {
                    long eye = BitPacker.add(tip,
                            (long) Float.floatToRawIntBits(Easing.mulAdd((float) Math.sin(ctx.clock * 20.0F + side),
                                    sr, 0.05F, side * sr * 0.35F)) << 32
                            | Float.floatToRawIntBits(0.95F * sr) & 0xffffffffL);
                    DrawScopeCanvas.drawCircle(canvas, CharacterRenderer.agentTypes.get(3).primaryColor, 0.18F * sr, eye, 0.0F, null, 120);
                }
            }
            if (t > 3.0F) EffectDraw.burst(canvas, tip, sr, MathUtil.progress(ctx.time, 3.0F, 0.4F));
        }

        // Over 0.35s a small ball orbits from sprite 3's hand to sprite 1's centre, so it lands at
        // 3.55s, the impact time.
        if (t > 3.2F && t < 3.55F) {
            float p = MathUtil.progress(ctx.time, 3.2F, 0.3499999F);
            long ip = DrawUtil.orbitPosition(ctx.hand(3, 1), ctx.centerOf(1), ts * 1.2F, p);
            CharUtils.drawBall(canvas, ip, ts * 0.2F, 400.0F * p);
        }

        // Impact on sprite 1: a fading rectangle with lines bursting out of it.
        if (t > 3.55F && t < 5.2999997F) {
            // This progress starts at 3.85s although the block opens at 3.55s, so for its first
            // 0.3s only the rectangle shows, at full alpha.
            float p = MathUtil.progress(ctx.time, 3.85F, 0.84999985F);
            long hit = MathUtil.lerpPacked(ctx.headPoint(1), 0.6F, ctx.centerOf(1));
            float sz = ctx.size(1) * 0.75F;
            float half = ctx.scaleOf(1) * sz;
            // From 4.7s an extra quarter is added over 0.6s, which pushes grow past 1 so the mark
            // finishes fading before the block ends at 5.3s.
            float grow = Math.max(p, MathUtil.progress(ctx.time, 4.7F, 0.6F) * 0.25F + p);
            // fade stays 0 until grow reaches 0.75 and reaches 1 at grow 1.0. At t = 4.3, grow is
            // about 0.53, so fade is 0 and alpha is 1.
            float fade = MathUtil.progress(grow, 0.75F, 0.25F);
            float lift = fade * half * 1.5F;
            float left = Float.intBitsToFloat((int) (hit >> 32)) - half;
            float top = Float.intBitsToFloat((int) (hit & 0xffffffffL)) - half * 0.7F + lift;
            float alpha = 1.0F - fade;
            // The rectangle is 2 half-widths by 1.4 half-widths, centred on hit until lift pushes
            // it down by up to 1.5 half-widths.
            DrawScopeCanvas.drawRect(canvas, -4294967296L,
                    (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(2.0F * half) << 32 | Float.floatToRawIntBits(1.4F * half) & 0xffffffffL,
                    alpha, null, 112);
            if (grow > 0.2F) {
                // Lines appear once grow passes 0.2. The count is the truncated grow × 6, so 0.53
                // gives 3 lines and 1.0 gives 6.
                int count = (int) (grow * 6.0F);
                for (int n = 0; n < count; n++) {
                    float ang = MathUtil.noise(n + 300) * 6.2831855F;
                    // Both ends of each line add lift, so the burst moves with the rectangle as it
                    // fades.
                    long from = BitPacker.add(hit,
                            (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(lift) & 0xffffffffL);
                    double rad = ang;
                    float dx = (float) Math.cos(rad) * half * 0.9F;
                    float dy = Easing.mulAdd((float) Math.sin(rad), half, 0.6F, lift);
                    DrawScopeCanvas.drawLine(canvas, -31344130160328704L, from,
                            BitPacker.add(hit,
                                    (long) Float.floatToRawIntBits(dx) << 32 | Float.floatToRawIntBits(dy) & 0xffffffffL),
                            0.04F * half, alpha, 432);
                }
            }
        }

        long body = ctx.centerOf(1);
        float negTs = -ts;
        // The pop-up words take their start times as arguments: one at the 3.55s impact, then two
        // near sprite 1's head at 4.05s and 4.45s, mirrored left and right with opposite tilts.
        DrawUtil.popText(canvas, ctx, "BỘP!",
                BitPacker.add(body,
                        (long) Float.floatToRawIntBits(ts * 0.5F) << 32 | Float.floatToRawIntBits(negTs * 0.6F) & 0xffffffffL),
                3.55F, 0.4F, -8.0F);
        DrawUtil.popText(canvas, ctx, "rắc...",
                BitPacker.add(ctx.headPoint(1),
                        (long) Float.floatToRawIntBits(ts * 0.9F) << 32 | Float.floatToRawIntBits(negTs * 0.2F) & 0xffffffffL),
                4.05F, 0.5F, 6.0F);
        DrawUtil.popText(canvas, ctx, "rắc...",
                BitPacker.add(ctx.headPoint(1),
                        (long) Float.floatToRawIntBits(negTs * 0.9F) << 32 | Float.floatToRawIntBits(0.1F * negTs) & 0xffffffffL),
                4.45F, 0.5F, -6.0F);

        // Three figures rise next to slot 0, each tipping over at its beat.
        if (t > 4.3999996F && t < 6.9F) {
            // The three figures pop up over 0.35s with easeOutBack. With the constant 1.70158 they
            // overshoot before settling at full height.
            float p = MathUtil.easeOutBack(MathUtil.progress(ctx.time, 4.3999996F, 0.35F), 1.70158F);
            for (int k = 0; k < 3; k++) {
                // The figures sit at -0.75, 0 and +0.75 sizes around slot 0's home, half a unit
                // behind its base.
                float dx = ctx.size(0) * (k - 1.0F) * 0.75F;
                long c = ctx.project(ctx.homeX(0) + dx, 0.0F, ctx.baseY(0) + 0.5F);
                float rotating = MathUtil.progress(ctx.time, BEAT_TIMES[k], 0.3F);
                float h_squiggle = ctx.size(0) * 0.55F * p;
                float w_shape = ctx.depthScale(ctx.baseY(0) + 0.5F) * h_squiggle;
                // Figure k starts to tip at BEAT_TIMES[k] and tips fully over 0.3s with a cubic
                // ramp; halfway through it is at 11.25 degrees. Figures 0 and 2 turn by -90
                // degrees and figure 1 by +90.
                float rot = rotating * rotating * rotating * -90.0F * (k % 2 == 0 ? 1.0F : -1.0F);

                RenderContext drawContext = canvas.getDrawContext();
                long size = drawContext.getSize();
                // The rotation only has to hold for this one figure. The canvas is saved here and
                // restored after drawing, and the size read before is written back.
                drawContext.getCanvas().save();
                try {
                    drawContext.transform.rotate(rot, c);
                    PathBuilder pb = PathFactory.create();
                    float x = Float.intBitsToFloat((int) (c >> 32));
                    float y = Float.intBitsToFloat((int) (c & 0xffffffffL));

                    // The outline runs from 0.45w left of the base point up to an apex 1.55w above
                    // it and back down to 0.45w right. The other parts are placed by fractions of
                    // w measured from the base.
                    pb.moveTo(x - 0.45F * w_shape, y);
                    pb.curveTo(x - w_shape * 0.6F, y - w_shape * 0.7F, x - w_shape * 0.42F, y - w_shape * 1.5F,
                            x, y - 1.55F * w_shape);
                    pb.curveTo(x + w_shape * 0.42F, y - w_shape * 1.5F, x + w_shape * 0.6F, y - w_shape * 0.7F,
                            x + 0.45F * w_shape, y);
                    pb.closePath();
                    DrawScopeCanvas.drawPath(canvas, pb, -17712999179485184L, 0.0F, null, 60);

                    long upper = (long) Float.floatToRawIntBits(x - w_shape * 0.25F) << 32
                            | Float.floatToRawIntBits(y - w_shape * 1.3F) & 0xffffffffL;
                    long upperSize = (long) Float.floatToRawIntBits(w_shape * 0.5F) << 32
                            | Float.floatToRawIntBits(w_shape * 0.42F) & 0xffffffffL;
                    DrawScopeCanvas.drawRect(canvas, -13331578486784L, upper, upperSize, 0.0F, null, 120);

                    DrawScopeCanvas.drawCircle(canvas, -129192616263680L, w_shape * 0.06F,
                            (long) Float.floatToRawIntBits(x - w_shape * 0.13F) << 32
                                    | Float.floatToRawIntBits(y - w_shape * 1.05F) & 0xffffffffL, 0.0F, null, 120);
                    DrawScopeCanvas.drawCircle(canvas, -129192616263680L, w_shape * 0.06F,
                            (long) Float.floatToRawIntBits(x + w_shape * 0.13F) << 32
                                    | Float.floatToRawIntBits(y - w_shape * 1.05F) & 0xffffffffL, 0.0F, null, 120);

                    DrawScopeCanvas.drawCircle(canvas, -72057594037927936L, w_shape * 0.035F,
                            (long) Float.floatToRawIntBits(x - w_shape * 0.09F) << 32
                                    | Float.floatToRawIntBits(y - w_shape * 1.14F) & 0xffffffffL, 0.0F, null, 120);
                    DrawScopeCanvas.drawCircle(canvas, -72057594037927936L, w_shape * 0.035F,
                            (long) Float.floatToRawIntBits(x + w_shape * 0.09F) << 32
                                    | Float.floatToRawIntBits(y - w_shape * 1.14F) & 0xffffffffL, 0.0F, null, 120);

                    long yapper = (long) Float.floatToRawIntBits(x - 0.28F * w_shape) << 32
                            | Float.floatToRawIntBits(y - 0.82F * w_shape) & 0xffffffffL;
                    long yapperSize = (long) Float.floatToRawIntBits(0.56F * w_shape) << 32
                            | Float.floatToRawIntBits(w_shape * 0.7F) & 0xffffffffL;
                    DrawScopeCanvas.drawRect(canvas, -7829725380608L, yapper, yapperSize, 0.0F, null, 120);
                    DrawScopeCanvas.drawCircle(canvas, -69239167778816L, w_shape * 0.12F,
                            (long) Float.floatToRawIntBits(x) << 32
                                    | Float.floatToRawIntBits(y - w_shape * 0.48F) & 0xffffffffL, 0.0F, null, 120);
                } catch (Throwable e) {
                    // If any drawing call throws, this restores the context to the saved size
                    // before the error propagates, so a failed figure does not leave the rotation
                    // applied.
                    Easing.restore(drawContext, size);
                    throw e;
                }
                drawContext.getCanvas().restore();
                drawContext.setSize(size);
            }
        }

        for (int i = 0; i < 4; i++) {
            float tb = BEAT_TIMES[i];
            float rise = 0.25F;
            float start = tb - rise;
            // During the 0.25s before each beat, a ball orbits from sprite 1's hand to its target
            // and turns once. These are the same windows in which updateSkeleton starts the
            // matching swing.
            if (t > start && t < tb) {
                float u = MathUtil.progress(ctx.time, start, rise);
                long lp;
                if (i < 3) {
                    float sx = ctx.homeX(0);
                    // Targets for the first three beats are the figures' base points raised by one
                    // size of sprite 0. The fourth beat aims at sprite 0's head.
                    long base = ctx.project(ctx.size(0) * (i - 1.0F) * 0.75F + sx, 0.0F, ctx.baseY(0) + 0.5F);
                    float up = -ctx.size(0);
                    lp = BitPacker.add(base,
                            (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(up) & 0xffffffffL);
                } else {
                    lp = ctx.headPoint(0);
                }
                CharUtils.drawBall(canvas, DrawUtil.orbitPosition(ctx.hand(1, 1), lp, ts * 0.8F, u),
                        ts * 0.16F, 360.0F * u);
            }
            String word = i < 3 ? "bốp" : "ÁI!";
            long head = ctx.headPoint(0);
            // spread takes the values -1.5, -0.5, 0.5 and 1.5, placing the four words from 0.75
            // bar widths left to 0.75 right, tilted from -12 to +12 degrees.
            float spread = i - 1.5F;
            DrawUtil.popText(canvas, ctx, word,
                    BitPacker.add(head,
                            (long) Float.floatToRawIntBits(spread * ts * 0.5F) << 32
                                    | Float.floatToRawIntBits(negTs * 0.5F) & 0xffffffffL),
                    tb, 0.4F, spread * 8.0F);
        }

        if (t > 6.4F && t < 8.900001F) {
            long ip = packedPosition(ctx);

            float wof = ctx.size(1);
            // The radius reuses packedPosition's lift factor and is then scaled by depthScale at
            // the same y, so the ball shrinks as it moves toward y = 0.
            wof = (MathUtil.progress(ctx.time, 6.4F, 1.2F) * 1.6F + 0.4F) * wof;
            wof = ctx.depthScale(MathUtil.lerp(ctx.baseY(1), 0.0F, MathUtil.progress(ctx.time, 6.4F, 2.2000003F))) * wof;

            CharUtils.drawBall(canvas, ip, wof, -(t - 6.4F) * 300.0F);

            if (t > 7.9F) {
                float tear = MathUtil.progress(ctx.time, 7.9F, 0.5F);
                for (int i = 0; i < 4; i++) {
                    // The four lines sit 90 degrees apart and rotate with the clock at 3 radians
                    // per second. Each takes the primary colour of sprite types 0 to 3.
                    double ang = ctx.clock * 3.0F + i * 6.2831855F / 4.0F;
                    long dir = (long) Float.floatToRawIntBits((float) Math.cos(ang)) << 32
                            | Float.floatToRawIntBits((float) Math.sin(ang)) & 0xffffffffL;
                    long mp = BitPacker.add(ip, BitPacker.scale(0.9F, BitPacker.scale(wof, dir)));
                    long color = CharacterRenderer.agentTypes.get(i).primaryColor;
                    long dir2 = (long) Float.floatToRawIntBits((float) Math.cos(ang)) << 32
                            | Float.floatToRawIntBits((float) Math.sin(ang)) & 0xffffffffL;
                    // Each line starts at 0.9 radius from the ball's centre and grows outward to
                    // 0.35 radius over 0.5s after 7.9s, when sprite 2 is hidden.
                    long blade = BitPacker.add(mp,
                            BitPacker.scale(tear, BitPacker.scale(0.35F, BitPacker.scale(wof, dir2))));
                    DrawScopeCanvas.drawLine(canvas, color, mp, blade, wof * 0.12F, 0.0F, 480);
                }
            }
        }
        // The outro starts at 8.6s, the same time drawEffects stops drawing the figure.
        DrawUtil.drawOutro(canvas, ctx, 8.6F);
    }

    // The figure at slot 3: three stacked balls appearing in turn, the top one with eyes, a
    // triangle and dots, an accessory, and three small marks rising and fading after 0.9s.
    @Override
    public void drawEffects(DrawScopeCanvas canvas, AnimationContext ctx) {
        Physics pl = ctx.frame;
        float ts = pl.barWidth;
        float t = ctx.time;
        if (t < 8.6F) {
            float bx = ctx.homeX(3);
            // This base point matches the target of sprite 0's arm in updateSkeleton. hunch scales
            // every part of the figure by the depth of that row.
            long bp = ctx.project(pl.barWidth * 2.6F + bx, 0.0F, ctx.baseY(3) - 0.6F);
            float hunch = ctx.depthScale(ctx.baseY(3) - 0.6F);
            // coil goes from 0 to 1 over the first 0.9s. The bottom ball grows during the first
            // half, the middle ball appears at 0.5, and the top ball appears at 0.75.
            float coil = MathUtil.progress(ctx.time, 0.0F, 0.9F);

            // Size of the top ball: grows after 0.3s, shrinks after 1.25s.
            float RWL;
            if (t < 0.3F) {
                RWL = 1.0F;
            } else {
                float now = ctx.time;
                // RWL is 1 before 0.3s, then rises toward 1.5 with an overshoot. From 1.25s it
                // falls toward 0.7. With hr = 10 the top radius goes from 4.2 to 6.3 and then to
                // 2.94.
                RWL = t < 1.25F ? MathUtil.easeOutBack(MathUtil.progress(now, 0.3F, 0.4F), 1.70158F) * 0.5F + 1.0F
                        : MathUtil.lerp(1.5F, 0.7F, MathUtil.easeOutBack(MathUtil.progress(now, 1.25F, 0.4F), 1.70158F));
            }

            float hr = ts * 0.8F * hunch;
            float pr = hr * 0.9F;
            // The bottom ball reaches its full radius of 0.9·hr when coil hits 0.5, at 0.45s. It
            // is raised by its radius so that it sits on the base.
            float minor = Math.min(1.0F, coil * 2.0F) * pr;
            // At t ≤ 0, minor is 0, so none of the three balls is drawn. The upper balls are
            // nested inside this check because their heights build on minor.
            if (!(minor <= 0.0F)) {
                CharUtils.drawBall(canvas,
                        BitPacker.subtract(bp,
                                (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(minor) & 0xffffffffL),
                        minor, 0.0F);
                if (coil > 0.5F) {
                    // The middle ball grows to 0.62·hr over a quarter of coil, about 0.225s. It is
                    // placed above lift, which is the top of the bottom ball.
                    float mid = Math.min(1.0F, (coil - 0.5F) * 4.0F) * (0.62F * hr);
                    float lift = minor * 2.0F;
                    CharUtils.drawBall(canvas,
                            BitPacker.subtract(bp,
                                    (long) Float.floatToRawIntBits(0.0F) << 32
                                            | Float.floatToRawIntBits(mid * 0.85F + lift) & 0xffffffffL),
                            mid, 0.0F);
                    if (coil > 0.75F) {
                        // The top ball is stacked at 1.7·mid + lift plus 0.85 of its own radius.
                        // Its height therefore follows RWL while the lower balls stay fixed.
                        float top = hr * 0.42F * RWL;
                        long head = BitPacker.subtract(bp,
                                (long) Float.floatToRawIntBits(0.0F) << 32
                                        | Float.floatToRawIntBits(top * 0.85F + (1.7F * mid + lift)) & 0xffffffffL);
                        CharUtils.drawBall(canvas, head, top, 0.0F);

                        float negTop = -top;
                        float eyeY = negTop * 0.15F;
                        // The eyes sit ±0.32 radius sideways and 0.15 radius above the top ball's
                        // centre, each 0.1 radius wide.
                        long ring = BitPacker.add(head,
                                (long) Float.floatToRawIntBits(negTop * 0.32F) << 32
                                        | Float.floatToRawIntBits(eyeY) & 0xffffffffL);
                        float eyeRadius = 0.1F * top;
                        DrawScopeCanvas.drawCircle(canvas, -61306328823365632L, eyeRadius, ring, 0.0F, null, 120);
                        DrawScopeCanvas.drawCircle(canvas, -61306328823365632L, eyeRadius,
                                BitPacker.add(head,
                                        (long) Float.floatToRawIntBits(top * 0.32F) << 32
                                                | Float.floatToRawIntBits(eyeY) & 0xffffffffL),
                                0.0F, null, 120);

                        PathBuilder pb = PathFactory.create();
                        int hx = (int) (head >> 32);
                        float headX = Float.intBitsToFloat(hx);
                        int hy = (int) (head & 0xffffffffL);
                        pb.moveTo(headX, Float.intBitsToFloat(hy));
                        // The triangle points right from the head centre, to 0.8 radius across and
                        // back at 0.22 radius below.
                        pb.lineTo(top * 0.8F + Float.intBitsToFloat(hx), top * 0.12F + Float.intBitsToFloat(hy));
                        pb.lineTo(Float.intBitsToFloat(hx), top * 0.22F + Float.intBitsToFloat(hy));
                        pb.closePath();
                        DrawScopeCanvas.drawPath(canvas, pb, -123982820933632L, 0.0F, null, 60);

                        // Three dots sit at 0.4, 0.8 and 1.2 times mid above lift, inside the
                        // middle ball.
                        for (int z = 0; z < 3; z++) {
                            DrawScopeCanvas.drawCircle(canvas, -61306328823365632L, mid * 0.08F,
                                    BitPacker.subtract(bp,
                                            (long) Float.floatToRawIntBits(0.0F) << 32
                                                    | Float.floatToRawIntBits((z * 0.4F + 0.4F) * mid + lift) & 0xffffffffL),
                                    0.0F, null, 120);
                        }
                    }
                }
            }

            // The accessory is drawn outside the coil checks, so it shows from the first frame,
            // before any ball appears.
            float accessoryY = -ts * 1.1F * hunch;
            CharUtils.drawAccessory(canvas,
                    BitPacker.add(bp,
                            (long) Float.floatToRawIntBits(0.2F * ts * hunch) << 32
                                    | Float.floatToRawIntBits(accessoryY) & 0xffffffffL),
                    0.45F * ts * hunch, 25.0F);

            if (t > 0.9F) {
                for (int i = 0; i < 3; i++) {
                    // Each mark's phase cycles from 0 to 1 at 0.6 cycles per second, and the three
                    // marks are offset by a third of a cycle.
                    float ang = (i / 3.0F + ctx.clock * 0.6F) % 1.0F;
                    // As the phase goes from 0 to 1, a mark drifts right from 0.6 to 1.0 bar
                    // widths and up from 1.8 to 3.0 bar widths above the base.
                    long tip = BitPacker.add(bp,
                            (long) Float.floatToRawIntBits((ang * 0.4F + 0.6F) * ts * hunch) << 32
                                    | Float.floatToRawIntBits((1.2F * ang + 1.8F) * -ts * hunch) & 0xffffffffL);

                    float seg = 0.18F * ts * hunch;
                    // tailHang, 1 minus the phase, goes to the circle, stem and flag alike, so
                    // they change together and jump back when the phase wraps to 0.
                    float tailHang = 1.0F - ang;

                    DrawScopeCanvas.drawCircle(canvas, -61306328823365632L, seg * 0.35F, tip, tailHang, null, 112);
                    float stemX = seg * 0.3F;
                    long stemBase = BitPacker.add(tip,
                            (long) Float.floatToRawIntBits(stemX) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL);
                    float negSeg = -seg;
                    float stemY = negSeg * 1.1F;
                    long swirl = BitPacker.add(tip,
                            (long) Float.floatToRawIntBits(stemX) << 32 | Float.floatToRawIntBits(stemY) & 0xffffffffL);
                    float width = seg * 0.12F;
                    // The stem rises 1.1 seg from a point 0.3 seg right of the circle. The flag
                    // then runs from the stem's top to (0.8, -0.8) seg.
                    DrawScopeCanvas.drawLine(canvas, -61306328823365632L, stemBase, swirl, width, tailHang, 432);

                    long flagStart = BitPacker.add(tip,
                            (long) Float.floatToRawIntBits(stemX) << 32 | Float.floatToRawIntBits(stemY) & 0xffffffffL);
                    DrawScopeCanvas.drawLine(canvas, -61306328823365632L, flagStart,
                            BitPacker.add(tip,
                                    (long) Float.floatToRawIntBits(seg * 0.8F) << 32
                                            | Float.floatToRawIntBits(negSeg * 0.8F) & 0xffffffffL),
                            width, tailHang, 416);
                }
            }
        }
    }
}
