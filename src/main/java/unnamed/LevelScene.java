/*
 * Scripts a timed scene, 8.9 seconds long, for four sprites. updateSkeleton writes pose fields
 * onto the frame's sprites for the current time, and drawFrame paints effects, text and props over
 * them. Both read the shared beat arrays, which getStages and getBounds also hand to the caller.
 * Each method tests its time windows in order, so where two windows overlap the later block
 * overwrites fields set by the earlier one. animateSwing is the looping pose helper that the swing
 * windows call.
 */
package unnamed;

// Points are two floats packed into a long: x in the high 32 bits, y in the low 32 bits.
public final class LevelScene implements Performer {
    public static final LevelScene INSTANCE = new LevelScene();

    /**
     * These two beats drive the 1.4 to 3.5 arm raises, the badge effects and the first two
     * floating notes, so moving them shifts all of those together.
     */
    public static final float[] startBeats = { 2.30f, 2.65f };
    /**
     * The start-beat values are copied in when the class is initialized, so later writes to
     * startBeats do not reach keyframes.
     */
    public static final float[] keyframes  = { startBeats[0], startBeats[1], 3.50f, 6.40f };
    /**
     * endBeats[0] (4.7) also opens the beam window in drawFrame.
     */
    public static final float[] endBeats   = { 4.70f, 6.05f };
    @Override public float totalTime()   { return 8.90f; }
    @Override public float[] getStages() { return keyframes; }
    @Override public float[] getBounds()  { return endBeats; }

    /**
     * Runs its time windows top to bottom, and later ones win on shared fields. At t = 3.6, for
     * example, the 2.6 to 3.8 block sets Drop.x, and then the t > 3.5 block replaces it with the
     * midpoint of sprites 0 and 2.
     */
    @Override
    public void updateSkeleton(AnimationContext frame) {
        float t = frame.time;
        Sprite[] bones = frame.characters;
        var phys = frame.frame;

        // In this method PW holds barWidth, while drawFrame uses PW for panelWidth and PH for
        // barWidth.
        float PW = phys.barWidth;

        // Sprite indices: Object is 2, obj is 0, Drop is 3 and tub is 1. The loops below use the
        // raw indices.
        Sprite Object = bones[2];
        Sprite obj    = bones[0];
        Sprite Drop   = bones[3];
        Sprite tub    = bones[1];

        if (t < 1.4f) {
            // st counts 0.3-second segments from t = 0.2. seg is capped at 3 so the lookup stays
            // inside the four offsets. f runs from 0 to pi inside each segment, so squash dips and
            // rotation swings out and back. At t = 0.65, st = 1.5, seg = 1 and f = pi/2, giving
            // squash 0.82 and rotation 14. Segments 2 and 3 have offset 0, so only squash and
            // lookX move there.
            float st = (t - 0.20f) / 0.30f;
            if (st > 0f) {
                int seg = (int)Math.floor(st);
                if (seg > 3) seg = 3;
                double f = (st - seg) * 3.1415927f;
                Object.squash  = 1f - (float)Math.sin(f) * 0.18f;
                Object.lookX   = (float)Math.sin(f) * 0.8f;
                float targetOff = ((Number) Lists.asList(new Float[]{-14f, 14f, 0f, 0f}).get(seg)).floatValue();
                Object.rotation = targetOff * (float)Math.sin(f);
                Object.expression = Expression.Happy;
                Object.mouthOpen = 1f;
            }
        }

        if(t > 1.4f && t < 3.5f) {
            // Sprites 2 and 0 swing in the same phase. The arm raise below comes after
            // animateSwing, so for 0.25 s after each start beat the right arm is held at 120.
            animateSwing(0f, 1f, 2, frame);
            animateSwing(0f, 1f, 0, frame);
            for (int i = 0; i < 2; i++) {
                if (t > startBeats[i] && t < startBeats[i] + 0.25f) {
                    Object.rightArmAngle = 120;
                    obj.rightArmAngle = 120;
                }
            }
        }

        if (t > 2.6f && t < 3.8f) {
            // et is taken over the span that starts at 2.6 and lasts 0.9. Early on, sprite 3
            // swings half a stroke out of phase, and later it swings at twice the stroke rate.
            float et = MathUtil.progress(frame.time, 2.6f, 3.50f - 2.60f);
            if(et < 0.4f) {
                animateSwing(-0.5f, 1f, 3, frame);
            }
            else {
                animateSwing(0f, 2f, 3, frame);
            }
            if(et > 0.6f) {
                float k = MathUtil.progress(frame.time, 3.1399999f, 0.36000004f);
                // 540 * 8 / 3 is integer math and equals 1440, so at k = 1 Drop has spun four full
                // turns. The cube keeps the start slow: k = 0.5 gives only 180.
                Drop.rotation = k * k * k * (540 * 8 / 3);

                float tx = frame.homeX(3);
                float mx = MathUtil.lerp(frame.homeX(0), frame.homeX(2), 0.5f);
                float ko = MathUtil.progress(frame.time, 3.1399999f, 0.56000006f);
                ko = ko * ko * ko;

                Drop.x = MathUtil.lerp(tx, mx, ko);
                // tx and mx are reused here to hold y values. The target is the average of the
                // baselines of sprites 0 and 2.
                tx = frame.baseY(3);
                mx = frame.baseY(0);
                float my2 = frame.baseY(2);
                Drop.y = MathUtil.lerp(tx, (mx + my2) / 2f, MathUtil.progress(frame.time, 3.1399999f, 0.50f));
            }
        }

        if (t > 3.50f) {
            // Rotation follows easeInOut(st) times 85 in the throw direction. Hop follows sin(pi *
            // st) times 0.6 bar widths, so the hop falls back to zero at st = 1.
            float st = MathUtil.progress(frame.time, 3.50f, 0.40f);
            // Each entry: bone index and the direction it is thrown.
            FloatPair[] pairs = { new FloatPair(0, -1.0f), new FloatPair(2, 1.0f) };
            for (var item : Lists.asList(pairs)) {
                FloatPair pair = (FloatPair) item;
                int id = ((Number) pair.first).intValue();
                float dir = ((Number) pair.second).floatValue();
                // Sprite 0 is thrown left and bone 2 right; the angle is sin(pi * st), zero at the
                // start and end of the 0.4-second throw.
                bones[id].rotation = MathUtil.easeInOut(st) * (85.0f * dir);
                bones[id].hop = (float)Math.sin(3.1415927f * st) * PW * 0.6f;
                // Horizontal drift grows linearly with st, so at st = 1 sprite 0 sits 0.6 bar
                // widths left of home and sprite 2 sits the same distance right.
                bones[id].x = dir * PW * 0.6f * st + frame.homeX(id);
                bones[id].expression = Expression.Dizzy;
                bones[id].dizziness = 1.0f;
            }

            // From 3.5 on, Drop is parked at the midpoint of sprites 0 and 2, and this replaces
            // the fly-in position written above.
            Drop.x = MathUtil.lerp(frame.homeX(0), frame.homeX(2), 0.5f);
            Drop.y = (frame.baseY(0) + frame.baseY(2)) / 2;
            Drop.rotation = 0.0f;
            Drop.expression = Expression.Surprised;
        }

        // tub's rest pose is written on every call. The windows below then change only what they
        // need.
        tub.lookX = 0.8f;
        tub.leftArmAngle = 60;
        tub.rightArmAngle = 60;
        tub.expression = Expression.Normal;

        if(t > 4.3999996f) {
            // Values of wave below zero are clipped, so the right arm rises from 0 to a peak of
            // 150 at the middle of the 0.4-second wave and never swings below 0.
            float wave = (float)Math.sin(MathUtil.progress(frame.time, 4.3999996f, 0.40f) * 3.1415927f);
            tub.rightArmAngle = 150 * (wave < 0.0f ? 0.0f : wave);
            tub.lookX = 0;
            tub.expression = Expression.Angry;
        }

        if (t > 4.70f && t < 5.60f) {
            for (int id : new int[]{0, 2, 3}) {
                bones[id].expression = Expression.Surprised;
                // signum gives -1, 0 or 1, so each sprite looks straight toward tub's side.
                bones[id].lookX = Math.signum(tub.x - bones[id].x);
                bones[id].lookY = 0;
            }
        }

        if (t > 5.60f && t < 6.25f) {
            // The flight starts from the Drop.x and Drop.y values written earlier in this same
            // call by the t > 3.5 block, so the start point stays fixed. x eases in cubically
            // toward a spot 1.1 sizes right of tub, and y moves linearly. The hop peaks at 0.9 bar
            // widths when fly = 0.5, and the spin reaches -720 degrees, two turns backward. Over
            // 0.45 s the flight ends near 6.05.
            float fly = MathUtil.progress(frame.time, 5.60f, 0.4500003f);
            Drop.x = MathUtil.lerp(Drop.x, tub.x + frame.size(1) * 1.10f,   fly*fly*fly);
            Drop.y = MathUtil.lerp(Drop.y, frame.baseY(1), fly);
            Drop.hop = (float)Math.sin(3.1415927f * fly) * PW * 0.9f;
            Drop.rotation = -fly * 720;
            Drop.expression = Expression.Angry;
            Drop.rightArmAngle = 160;
        }

        if (t > 6.05f) {
            // From 6.05 this block runs after the flight window and pins Drop beside tub, so it
            // replaces the flight's position until that window closes at 6.25. tub turns
            // Surprised, then Angry from 6.35.
            tub.hop += DrawUtil.pulseFactor(frame, 6.05f, 0.40f, PW * 0.50f);
            tub.expression = t < 6.3500004f ? Expression.Surprised : Expression.Angry;
            tub.flush = MathUtil.progress(frame.time, 6.25f, 0.60f);
            tub.stretch = MathUtil.progress(frame.time, 6.55f, 0.30f);

            float tx = tub.x + frame.size(1) * 1.10f;
            Drop.x = tx + frame.size(3);
            Drop.y = frame.baseY(1);
            Drop.rotation = 0;
            Drop.expression = Expression.Surprised;
        }

        if (t > 6.40f && t < 7.20f) {
            // Drop reaches toward sprite 2's anchor with a longer left arm. Because the t > 3.5
            // block set the rotation of sprites 0 and 2 earlier in this call, the factor here
            // scales that tilt down; at 0.2 s in it is halved.
            Drop.leftArmAngle = CharacterRenderer.getAngle(Drop, -1, frame.anchor(2), frame.size(3), phys.baselineY, frame.clock);
            Drop.rightArmAngle = 18;
            Drop.leftArmReach = 1.30f;
            Drop.rightArmReach = 1.0f;
            Drop.lookX = -1.0f;
            Drop.expression = Expression.Normal;
            for (int id : new int[]{0, 2})  {
                bones[id].rotation *= 1 - MathUtil.progress(frame.time, 6.40f, 0.40f);
                bones[id].expression = Expression.Angry;
            }
        }

        // Runs on every call, with 7.2 and 0.8 as its timing arguments, the same 7.2 that ends
        // several windows above.
        DrawUtil.applyEnding(7.20f, 0.80f, -1, frame);
    }

    /**
     * Draws effects in a fixed order, so later shapes paint over earlier ones. Each effect is
     * gated by time, and points are built in the packed layout described at the top of the class.
     */
    @Override
    public void drawFrame(DrawScopeCanvas g, AnimationContext frame) {
        float t = frame.time;
        var phys = frame.frame;
        float PW = phys.panelWidth;
        float PH = phys.barWidth;

        if (t < 1.7f) {
            // closeness falls from 1 as t moves through the 1.5 s from 0.2, and it sets how many
            // sparkles are drawn: closeness 0.5 gives (int)7.0 = 7. Every noise seed is tied to
            // the sparkle index, so each sparkle keeps the same place and angle from frame to
            // frame.
            float closeness = 1 - MathUtil.progress(t, 0.20f, 1.50f);

            long drop = frame.centerOf(2);
            float s = frame.height(2);

            for (int i = 0, n = (int)(14 * closeness); i < n; i++) {
                float ux = MathUtil.noise(300 + i);
                float swarmDir = frame.size(2) * (float)Math.cos(ux * 3.1415927f) * 0.80f;
                float uy = Easing.randomScaled(0.75f, 0.15f, -s, i, 301);
                EffectDraw.sparkle(g, BitPacker.pack(drop,
                        (long) Float.floatToRawIntBits(swarmDir) << 32 | Float.floatToRawIntBits(uy) & 0xffffffffL),
                        0.10f * PH, MathUtil.noise(302 + i) * 360);
            }

            for (int i = 0; i < 6; i++) {
                // The six sparkles are phase-shifted by i/6 and cycle at 1.2 per second. At t =
                // 0.7, for example, sparkle 0 has p = 0.6 and sparkle 3 has p = 0.1. The continue
                // hides all six until 0.2.
                float p = (i / (float)(6) + (t - 0.20f) * 1.2f) % 1.0f;
                if(t <= 0.20f) continue;

                long pos = (long) Float.floatToRawIntBits((MathUtil.noise(310 + i) - 0.5f) * 2 * PH) << 32
                        | Float.floatToRawIntBits(Easing.mulAdd(p, s, 0.7f, -s * 0.6f)) & 0xffffffffL;
                float len = 0.09f * PH;

                long cameraPos = BitPacker.pack(drop, pos);
                EffectDraw.sparkle(g, cameraPos, len, p * 500);
            }
        }

        for (int i = 0, len = 2; i < len; i++) {
            // Each start beat shows badges over the hands of sprites 0 and 2 for 1.6 s, rising p *
            // 1.6 bar widths and shifted right by 0.3 bar widths per beat. Badges stop at 3.5, and
            // for 0.3 s after that a bloom is drawn in their place, so the beat at 2.65 changes
            // over midway.
            float p = MathUtil.progress(frame.time, startBeats[i], 1.6f);
            if (p <= 0 || p >= 1) continue;

            for (int B : new int[]{0, 2}) {
                long bpos = frame.hand(B, 1);
                boolean active = t > 3.50f && t < 3.80f;
                long pos = BitPacker.pack(bpos, (long) Float.floatToRawIntBits(i * PH * 0.30f) << 32
                        | Float.floatToRawIntBits(-p * PH * 1.60f) & 0xffffffffL);
                if (t < 3.50f) Visuals.drawBadge(g, pos, PH * 0.14f, 1 - p * 0.40f);
                if(active) Visuals.drawBloom(g, pos, MathUtil.progress(frame.time, 3.50f, 0.30f), PH * 0.20f);
            }
        }

        long anchor = frame.anchor(0);
        float up = -PH;
        // Anchored one bar width right of sprite 0's anchor and 0.6 bar widths above it, with 3.5
        // and 0.5 as timing arguments.
        DrawUtil.popText(g, frame, "bép bép", BitPacker.pack(anchor,
                (long) Float.floatToRawIntBits(PH) << 32 | Float.floatToRawIntBits(up * 0.6f) & 0xffffffffL),
                3.50f, 0.50f, -8);


        if(t < 7.2f) {
            // The prop on sprite 1 scales with scaleOf(1). The rounded rectangle spans plus or
            // minus 0.62 size across and 0.42 size down, centered on (x, y). The two ovals cover x
            // - 0.56 to x - 0.02 and x + 0.02 to x + 0.56, leaving a 0.04-size gap at the center.
            long pos = BitPacker.pack(frame.pointAt(1, 0.0f, frame.size(1) * 0.55f),
                    (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL);
            float size = frame.scaleOf(1) * (0.55f * PH);
            float x = Float.intBitsToFloat((int) (pos >> 32));
            float y = Float.intBitsToFloat((int) (pos & 0xffffffffL));
            long corner = (long) Float.floatToRawIntBits(x - 0.62f * size) << 32
                    | Float.floatToRawIntBits(y - 0.42f * size) & 0xffffffffL;
            long extent = (long) Float.floatToRawIntBits(1.24f * size) << 32
                    | Float.floatToRawIntBits(0.84f * size) & 0xffffffffL;
            float radius = 0.05f * size;
            DrawScopeCanvas.drawRoundRect(g, -42191448023498752L, corner, extent,
                    (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL,
                    null, 0.0f, 240);
            long ovalSize = (long) Float.floatToRawIntBits(size * 0.54f) << 32
                    | Float.floatToRawIntBits(size * 0.74f) & 0xffffffffL;
            DrawScopeCanvas.drawOval(g, -7829725380608L,
                    (long) Float.floatToRawIntBits(x - size * 0.56f) << 32
                    | Float.floatToRawIntBits(y - size * 0.38f) & 0xffffffffL,
                    ovalSize, 0.0f, null, 0, 120);
            DrawScopeCanvas.drawOval(g, -13374528159744L,
                    (long) Float.floatToRawIntBits(size * 0.02f + x) << 32
                    | Float.floatToRawIntBits(y - size * 0.38f) & 0xffffffffL,
                    ovalSize, 0.0f, null, 0, 120);
            for(int j = 0; j < 5; j++) {
                // Five rows of mirrored lines, each pair running 0.08 to 0.50 size out from the
                // center.
                float lineY = Easing.mulAdd((float)j, size, 0.12f, y - size * 0.28f);
                float width = size * 0.025f;
                DrawScopeCanvas.drawLine(g, -18952677064966144L,
                        (long) Float.floatToRawIntBits(x - size * 0.50f) << 32 | Float.floatToRawIntBits(lineY) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(x - size * 0.08f) << 32 | Float.floatToRawIntBits(lineY) & 0xffffffffL,
                        width, 0.0f, 496);
                DrawScopeCanvas.drawLine(g, -18952677064966144L,
                        (long) Float.floatToRawIntBits(x + size * 0.08f) << 32 | Float.floatToRawIntBits(lineY) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(x + size * 0.50f) << 32 | Float.floatToRawIntBits(lineY) & 0xffffffffL,
                        width, 0.0f, 496);
            }
        }

        int beatIndex = 0;
        // Notes for four beats (2.3, 2.65, 3.5, 3.65) each float for 1.2 s. beatIndex goes up even
        // when a note is skipped, so it always matches the list position. The spread factor
        // beatIndex - 1.5 gives -1.5, -0.5, 0.5 and 1.5, which fans the notes evenly about sprite
        // 1. Spin direction alternates with parity, and alpha fades as 1 - p.
        for (var beatValue : Lists.asList(new Float[]{startBeats[0], startBeats[1], 3.50f, 3.65f})) {
            float beat = ((Number) beatValue).floatValue();
            float p = MathUtil.progress(frame.time, beat, 1.20f);
            if (p > 0 && p < 1) {
                long pos   = frame.pointAt(1, (beatIndex - 1.5f) * PH * 0.40f * p, Easing.mulAdd(p, PH, 2.0f, frame.size(1) * 0.60f));
                float len = PH * 0.35f;
                float drot = 300f * p * (beatIndex % 2 == 0 ? 1 : -1);
                float alpha = 1 - p;

                RenderContext state = g.drawContext();
                // The saved token is handed to Easing.restore in finally, so this note's rotation
                // does not carry into later draws even if a draw throws.
                long save = state.save();
                state.getCanvas().save();
                try {
                    state.transform.rotate(drot, pos);
                    float x = Float.intBitsToFloat((int) (pos >> 32));
                    float y = Float.intBitsToFloat((int) (pos & 0xffffffffL));
                    DrawScopeCanvas.drawOval(g, -7829725380608L,
                            (long) Float.floatToRawIntBits(x - len * 0.30f) << 32
                            | Float.floatToRawIntBits(y - len * 0.40f) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(len * 0.60f) << 32
                            | Float.floatToRawIntBits(len * 0.80f) & 0xffffffffL,
                            alpha, null, 0, 112);
                    for (int pl = 0; pl < 4; pl++) {
                        float yy = y - 0.25f * len + pl * len * 0.14f;
                        DrawScopeCanvas.drawLine(g, -18952677064966144L,
                                (long) Float.floatToRawIntBits(x - 0.22f * len) << 32 | Float.floatToRawIntBits(yy) & 0xffffffffL,
                                (long) Float.floatToRawIntBits(len * 0.20f + x) << 32 | Float.floatToRawIntBits(yy) & 0xffffffffL,
                                0.03f * len, alpha, 432);
                    }
                } finally {
                    Easing.restore(state, save);
                }
            }
            beatIndex++;
        }

        // Starts at 4.7, the same time as endBeats[0] and the beam window.
        DrawUtil.popText(g, frame, "CẠCH!", BitPacker.pack(frame.hand(1, 1),
                (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(up * 0.5f) & 0xffffffffL),
                4.70f, 0.60f, -8f);

        if (t > endBeats[0] && t < 7.2f) {
            // Three beams run from fixed top points at 0.15, 0.85 and 0.5 panel widths toward
            // spread points on the baseline, which are blended with sprite 1's center by the eased
            // w. lane advances once per beam so that each spread point differs.
            float w = MathUtil.easeInOut(MathUtil.progress(frame.time, 4.70f, 0.50f));
            long B = frame.centerOf(1);
            BitPacker[] liningUp = {
                new BitPacker((long) Float.floatToRawIntBits(PW * 0.15f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL),
                new BitPacker((long) Float.floatToRawIntBits(0.85f * PW) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL),
                new BitPacker((long) Float.floatToRawIntBits(PW * 0.50f) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL)
            };
            int lane = 0;
            for (var itOuter : Lists.asList(liningUp)) {
                long tp = ((BitPacker) itOuter).packed;
                float spreadX = Easing.scaleOffset(lane, 0.30f, 0.20f, PW);
                long sp = MathUtil.lerpPacked((long) Float.floatToRawIntBits(spreadX) << 32
                        | Float.floatToRawIntBits(phys.baselineY) & 0xffffffffL, w, B);
                float  pw   = PH * 1.1f;
                long l = BitPacker.subtract(sp, tp);
                float lm = BitPacker.length(l);
                // Clamping lm at 1 keeps the normal finite when tp and sp coincide. For l = (3,
                // 4), lm = 5 and the normal is (-0.8, 0.6).
                if (lm < 1) lm = 1;
                // Unit normal of the direction from tp to sp.
                float nx = -Float.intBitsToFloat((int) (l & 0xffffffffL)) / lm;
                float ny = Float.intBitsToFloat((int) (l >> 32)) / lm;
                float tx = Float.intBitsToFloat((int) (tp >> 32));
                float ty = Float.intBitsToFloat((int) (tp & 0xffffffffL));
                float sx = Float.intBitsToFloat((int) (sp >> 32));
                float sy = Float.intBitsToFloat((int) (sp & 0xffffffffL));
                PathBuilder path = PathFactory.create();
                // The quad is 0.2 pw wide at the top point and 2 pw wide at the spread point, so
                // each beam widens toward the baseline.
                path.moveTo(tx + nx * pw * 0.1f, ty + ny * pw * 0.1f);
                path.lineTo(sx + nx * pw,       sy + ny * pw);
                path.lineTo(sx - nx * pw,       sy - ny * pw);
                path.lineTo(tx - nx * pw * 0.1f, ty - ny * pw * 0.1f);
                path.close();

                DrawScopeCanvas.drawPath(g, path, new GradientBrush(Lists.asList(new ColorValue[]{
                    new ColorValue(ColorValue.withAlpha(0.44000003f, -13473312407552L)),
                    new ColorValue(ColorValue.withAlpha(0.064f, -13473312407552L))
                }), null, tp, sp), 0.0f, null, 60);
                // The pool oval is 2.2 pw by 0.6 pw, and its corner is sp less half that size.
                DrawScopeCanvas.drawOval(g, -13473312407552L,
                    BitPacker.subtract(sp, (long) Float.floatToRawIntBits(pw * 1.1f) << 32
                            | Float.floatToRawIntBits(pw * 0.30f) & 0xffffffffL),
                    (long) Float.floatToRawIntBits(2.2f * pw) << 32 | Float.floatToRawIntBits(pw * 0.60f) & 0xffffffffL,
                    0.24000001f, null, 0x70);
                lane++;
            }
        }

        // The two lines for sprite 3 line up with Drop's flight at 5.6 and its reach at 6.4 in
        // updateSkeleton. The bloom beside tub starts at 6.05, together with tub's pulse.
        DrawUtil.speech(g, frame, 3, "HI-YAH!",   5.60f, 0.45f);
        if(t > 6.05f) {
            long p3 = frame.pointAt(1, frame.size(1) * 0.9f, frame.size(1) * 0.4f);
            float p2 = MathUtil.progress(frame.time, 6.05f, 0.35f);
            Visuals.drawBloom(g, p3, p2, PH * 0.5f);
        }

        DrawUtil.speech(g, frame, 3, "Soda đó!",   6.40f, 0.70f);

        DrawUtil.drawOutro(g, frame, 7.90f);
    }

    /**
     * arg counts strokes since 1.4 at 2.8 per second times perStroke, offset by phase. p is its
     * fraction, so |sin| makes one hop per stroke, and the parity of the whole part flips the
     * arms. At t = 1.9 with perStroke 1, arg = 1.4, which is odd, so the left arm is 40, the right
     * arm 160 and the rotation about 9.5.
     */
    public static void animateSwing(float phase, float perStroke, int Object, AnimationContext frame) {
        var bones = frame.characters;
        Sprite bone = bones[Object];

        float arg = (frame.time - 1.4f) * 2.8f * perStroke + phase;
        float p = arg - (float)Math.floor(arg);
        double angle = 3.1415927f * p;
        // Alternate the pose on every whole stroke.
        boolean even = (int)(float)Math.floor(arg) % 2 == 0;

        // The current hop is passed as the last argument, so the earlier value feeds into the
        // result.
        bone.hop = Easing.mulAdd(Math.abs((float)Math.sin(angle)), frame.frame.barWidth, 0.25f, bone.hop);
        bone.leftArmAngle = even ? 160 : 40;
        bone.rightArmAngle = even ? 40 : 160;
        bone.rotation = (even ? -10 : 10) * (float)Math.sin(angle);
        bone.expression = Expression.Happy;
        bone.mouthOpen = 0.6f;
    }
}
