/*
 * Animates one of three timed scenes over a shared AnimationContext. The phase byte decides which
 * branch drawFrame, updateSkeleton, getStages, totalTime and getBounds take: 0 is the opening, 1
 * the middle, and any other value the finale. updateSkeleton writes pose fields on ctx.characters
 * (position, arm angles, expression, visibility) and may set ctx.shake. drawFrame paints props,
 * effects and text for the same ctx.time, using the same literal seconds, so moving an event means
 * editing both sides and the stage tables. Helpers such as headPosition, anchorPosition and
 * interpolatePose feed both sides, which keeps drawn objects and the members following them in
 * step.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.ranges.RangesKt;

/**
 * Three-phase scene (opening / middle / finale); the phase byte selects the stage tables and the bodies used.
 * Packed 2-D vectors keep x in the high 32 bits and y in the low 32 bits.
 */
public final class StoryScene implements Performer {
    /**
     * Phase 0 instance. All three instances differ only in their phase byte, and every overridden
     * method switches on that byte.
     */
    public static final StoryScene OPENING = new StoryScene((byte) 0);
    /**
     * Returned by getStages for phase 0. The values match moments in the opening draw code: 1.7
     * (the hub appears and the spinner starts toward member 1's hand), 2.0 (the spinner's angle
     * switches), 3.4 (the chirping text pops) and 5.3 (the hub burst starts).
     */
    public static final float[] OPENING_STAGES = { 1.7f, 2.0f, 3.4f, 5.3f };
    /**
     * Returned by getBounds for phase 0. The 7.6 end equals the end of the seven-point flight path
     * in headPosition.
     */
    public static final float[] OPENING_BOUNDS = { 3.0f, 7.6f };

    public static final StoryScene MIDDLE = new StoryScene((byte) 1);
    /** Times around which the middle phase's thrower swings its arms. */
    public static final float[] MIDDLE_PEAKS = { 1.6f, 2.3f, 3.0f };
    /**
     * Phase 1 stages: 0.75 is when the projectile leaves member 2's nose, 2.9 is when the swung
     * piece is replaced by the orbiting trail, 3.4 starts the burst at member 0's head, and 5.85
     * brings up the sign.
     */
    public static final float[] MIDDLE_STAGES = { 0.75f, 2.9f, 3.4f, 5.85f };
    /**
     * Phase 1 bounds. 5.6 is when the "BOONG!" text and the jumper's hop begin; 8.1 is the time
     * passed to drawOutro and applyEnding for this phase.
     */
    public static final float[] MIDDLE_BOUNDS = { 5.6f, 8.1f };

    /**
     * Phase 2 instance. Any phase byte other than 0 or 1 also reaches the finale branches, because
     * they sit under default.
     */
    public static final StoryScene FINALE = new StoryScene((byte) 2);
    /** Times at which the bouncing object hits members 0 and 3 in turn. */
    public static final float[] FINALE_BEATS = { 0.5f, 1.15f, 1.85f, 2.65f, 3.55f, 4.35f };
    /**
     * Same array object as FINALE_BEATS, not a copy. Writing an element through either name shifts
     * the beat used by interpolatePose, by the finale hops and by the stage list all at once.
     */
    public static final float[] FINALE_STAGES = FINALE_BEATS;
    /**
     * 5.2 is when interpolatePose settles the bouncing object at its resting spot. 6.75 starts the
     * ripples, the screen shake and the spin of members 0 and 3.
     */
    public static final float[] FINALE_BOUNDS = { 5.2f, 6.75f };

    /**
     * Read by every switch in the class. Nothing restricts it to 0–2; any other value behaves as
     * the finale.
     */
    public final byte phase;

    /**
     * The constructor accepts any byte without checking it. The three static instances cover the
     * values the switches name.
     */
    public StoryScene(byte phase) {
        this.phase = phase;
    }

    /** Side position of member {@code i}, raised by 5% of the bar width; packed 2-D vector. */
    public static long limbPosition(AnimationContext ctx, int i) {
        // hand(i, 1) is the reference side point. The added offset has x 0 and y equal to -5% of
        // the bar width, so a 40-unit bar moves the point by -2 in y.
        long side = ctx.hand(i, 1);
        float lift = -ctx.frame.barWidth * 0.05F;
        long zeroBits = Float.floatToRawIntBits(0.0F);
        // The offset is written low half first (y = lift) and then high half (x = 0). This is the
        // same x-high/y-low layout as every other packed point; only the order of the OR terms
        // differs.
        return BitPacker.plus(side, Float.floatToRawIntBits(lift) & 0xffffffffL | zeroBits << 32);
    }

    /** Position of the flying object of the opening phase over time; packed 2-D vector. */
    public static long headPosition(AnimationContext ctx) {
        // Reads ctx.time rather than taking a time argument. drawOpeningPose relies on this: it
        // sets ctx.time to a delayed value to sample an earlier position, then puts it back.
        float time = ctx.time;
        Physics physics = ctx.frame;
        float centerX = physics.centerX;
        float panelHeight = physics.panelHeight;
        float panelWidth = physics.panelWidth;
        // groundY is the low 32 bits (the y) of projecting centerX with second argument 0 and
        // third argument 0.5. The hover, every ground waypoint and the rest spot share this y.
        float groundY = Float.intBitsToFloat((int) (ctx.project(centerX, 0.0F, 0.5F) & 0xffffffffL));
        // Before 5.9 the object hovers. x comes from mulAdd of sin(clock·7), the bar width, 0.1
        // and 0.62 of the panel width; y sits 0.2 bar widths below groundY in value.
        if (time < 5.9F) {
            float sway = (float) Math.sin(ctx.clock * 7.0F);
            float barWidth = physics.barWidth;
            return (long) Float.floatToRawIntBits(Easing.mulAdd(sway, barWidth, 0.1F, panelWidth * 0.62F)) << 32
                    | Float.floatToRawIntBits(groundY - barWidth * 0.2F) & 0xffffffffL;
        }
        // From 5.9 to 7.6 the object follows a path through seven fixed points. progress is (time
        // − 5.9) / 1.7, where 1.6999998 is the float result of 7.6 − 5.9, so progress runs from 0
        // toward 1 across the window.
        if (time < 7.6F) {
            float progress = (time - 5.9F) / 1.6999998F;
            // Waypoints in travel order: start (0.62w, ground), left ground (0.2w), left high
            // (0.12w, 0.2h), top (0.5w, 0.06h), right high (0.86w, 0.2h), right ground (0.75w) and
            // end (centerX, ground).
            BitPacker[] points = new BitPacker[7];
            BitPacker start = new BitPacker((long) Float.floatToRawIntBits(0.62F * panelWidth) << 32
                    | Float.floatToRawIntBits(groundY) & 0xffffffffL);
            BitPacker leftGround = new BitPacker((long) Float.floatToRawIntBits(panelWidth * 0.2F) << 32
                    | Float.floatToRawIntBits(groundY) & 0xffffffffL);
            float highY = 0.2F * panelHeight;
            BitPacker leftHigh = new BitPacker((long) Float.floatToRawIntBits(0.12F * panelWidth) << 32
                    | Float.floatToRawIntBits(highY) & 0xffffffffL);
            BitPacker top = new BitPacker((long) Float.floatToRawIntBits(panelWidth * 0.5F) << 32
                    | Float.floatToRawIntBits(panelHeight * 0.06F) & 0xffffffffL);
            BitPacker rightHigh = new BitPacker((long) Float.floatToRawIntBits(0.86F * panelWidth) << 32
                    | Float.floatToRawIntBits(highY) & 0xffffffffL);
            BitPacker rightGround = new BitPacker((long) Float.floatToRawIntBits(panelWidth * 0.75F) << 32
                    | Float.floatToRawIntBits(groundY) & 0xffffffffL);
            BitPacker end = new BitPacker((long) Float.floatToRawIntBits(centerX) << 32
                    | Float.floatToRawIntBits(groundY) & 0xffffffffL);
            points[0] = start;
            points[1] = leftGround;
            points[2] = leftHigh;
            points[3] = top;
            points[4] = rightHigh;
            points[5] = rightGround;
            points[6] = end;
            List path = Lists.listOf(points);
            // position spreads progress over the six segments. Example: time 6.75 gives progress
            // 0.5, position 3.0, segment 3 and fraction 0, which is exactly the top point.
            float position = progress * (path.size() - 1);
            int segment = (int) (float) Math.floor(position);
            // Float rounding can bring progress to 1. That would give segment 6, and path.get(7)
            // would throw, so segment is clamped to 5 and the fraction then becomes 1 at the last
            // point.
            int lastSegment = path.size() - 2;
            if (segment > lastSegment) {
                segment = lastSegment;
            }
            long from = ((BitPacker) path.get(segment)).packed;
            long to = ((BitPacker) path.get(segment + 1)).packed;
            // The fraction inside the segment goes through smoothStep before the lerp between that
            // segment's two waypoints.
            return MathUtil.lerpPacked(from, MathUtil.smoothStep(position - segment), to);
        }
        // Between 7.6 and 8.0 the object holds the last waypoint (centerX, groundY). The path's
        // end and this rest are the same point, so there is no jump at 7.6.
        if (time < 8.0F) {
            return (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(groundY) & 0xffffffffL;
        }
        // From 8.0 the object leaves the rest point toward member 3's center, offset by +half of
        // member 3's height in y. The lerp fraction is smoothStep of progress starting at 8.0 with
        // span 0.6.
        long rest = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(groundY) & 0xffffffffL;
        long center = ctx.centerOf(3);
        float halfSize = ctx.height(3) * 0.5F;
        long target = BitPacker.plus(center,
                (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(halfSize) & 0xffffffffL);
        return MathUtil.lerpPacked(rest, MathUtil.smoothStep(MathUtil.progress(ctx.time, 8.0F, 0.6F)), target);
    }

    /** Draw body of the middle phase. */
    private final void drawMiddleScene(DrawScopeCanvas canvas, AnimationContext ctx) {
        // Draws phase 1 props in fixed order, so later blocks paint over earlier ones. The time
        // windows here are matched by drawMiddlePose: 8.85 and 8.1 hide things here at the same
        // moments the poses change.
        float time = ctx.time;
        Physics physics = ctx.frame;
        float panelHeight = physics.panelHeight;
        float barWidth = physics.barWidth;
        Sprite leftBoat = ctx.characters[2];
        long limbPos = limbPosition(ctx, 2);
        // Dot size is 0.42 bar widths times member 2's scale. It is also reused below to place and
        // size the 0.95 burst.
        float weight = ctx.scaleOf(2) * (barWidth * 0.42F);
        // The dot stops at 8.85, the same time drawMiddlePose sets member 2 invisible.
        if (time < 8.85F) {
            CharUtils.drawDot(canvas, limbPos, weight);
        }
        long center = ctx.centerOf(2);
        float drop = -ctx.size(2) * 0.55F;
        float dropY = ctx.scaleOf(2) * drop;
        long zero = Float.floatToRawIntBits(0.0F);
        // nosePos is member 2's center shifted in y by −0.55 × size × scale. The offset is packed
        // low half first, so x stays unchanged.
        long nosePos = BitPacker.plus(center, Float.floatToRawIntBits(dropY) & 0xffffffffL | zero << 32);
        // The projectile goes through four windows, each starting where the last ends. Before 0.75
        // it rests just left of the nose, its angle wobbling 160 ± 6°. After 1.9 none of the
        // branches draws it.
        if (time < 0.75F) {
            long zeroBits = Float.floatToRawIntBits(0.0F);
            CharUtils.drawProjectile(canvas,
                    BitPacker.plus(nosePos, Float.floatToRawIntBits(-barWidth * 0.02F) & 0xffffffffL | zeroBits << 32),
                    barWidth * 0.3F, (float) Math.sin(ctx.clock * 9.0F) * 6.0F + 160.0F);
        } else if (time < 1.0F) {
            // 0.75–1.0: the projectile flies from the nose to limbPos with a cubic fraction.
            // Halfway in time (t 0.5) it has covered only 0.125 of the distance, so it speeds up
            // toward the end.
            float t = MathUtil.progress(ctx.time, 0.75F, 0.25F);
            CharUtils.drawProjectile(canvas, MathUtil.lerpPacked(nosePos, t * t * t, limbPos), barWidth * 0.3F, 180.0F);
        } else if (time < 1.3F) {
            CharUtils.drawProjectile(canvas, ctx.hand(2, -1), barWidth * 0.3F,
                    (float) Math.sin(ctx.clock * 6.0F) * 10.0F + 200.0F);
        } else if (time < 1.9F) {
            // 1.3–1.9: the projectile orbits away from that hand toward (−bar width, 0.4 × panel
            // height). The radius is 0.3 of the panel height, and it spins 720 × t degrees, i.e.
            // two full turns over the window.
            float t = MathUtil.progress(ctx.time, 1.3F, 0.6F);
            CharUtils.drawProjectile(canvas,
                    DrawUtil.orbitPosition(ctx.hand(2, -1),
                            (long) Float.floatToRawIntBits(-barWidth) << 32
                                    | Float.floatToRawIntBits(panelHeight * 0.4F) & 0xffffffffL,
                            panelHeight * 0.3F, t), barWidth * 0.3F, 720.0F * t);
        }
        // The burst sits half a dot size above limbPos. Its progress span of 0.3 equals this
        // window's length (0.95–1.25), so it plays once within the guard.
        if (0.95F <= time && time <= 1.25F) {
            EffectDraw.burst(canvas,
                    BitPacker.plus(limbPos,
                            (long) Float.floatToRawIntBits(0.0F) << 32
                                    | Float.floatToRawIntBits(-weight * 0.5F) & 0xffffffffL),
                    weight * 0.6F, MathUtil.progress(ctx.time, 0.95F, 0.3F));
        }
        // halfWidth and negWidth are reused by later text offsets and by the 3.4 burst radius.
        float halfWidth = barWidth * 0.5F;
        float negWidth = -barWidth;
        float up = negWidth * 0.4F;
        // Unlike the burst above, there is no time guard here: the start 0.95 and span 0.5 are
        // passed to popText with every frame. The anchor is half a bar right of limbPos and 0.4
        // bar up.
        DrawUtil.popText(canvas, ctx, "t\u00f5m",
                BitPacker.plus(limbPos,
                        (long) Float.floatToRawIntBits(halfWidth) << 32 | Float.floatToRawIntBits(up) & 0xffffffffL),
                0.95F, 0.5F, 10.0F);
        long otherLimb = limbPosition(ctx, 3);
        float otherWeight = barWidth * 0.36F * ctx.scaleOf(3);
        if (time < 8.1F) {
            CharUtils.drawDot(canvas, otherLimb, otherWeight);
        }
        // Before 2.9, a small rounded bar rotates about a pivot 60% of the way from member 3's
        // other hand to the top edge of its dot. Angle = 30 + 70 × swing, so swing 0.5 gives 65°.
        if (time < 2.9F) {
            float swing = MathUtil.progress(ctx.time, 2.0F, 0.9000001F);
            long pivot = MathUtil.lerpPacked(ctx.hand(3, -1), 0.6F,
                    BitPacker.plus(otherLimb,
                            (long) Float.floatToRawIntBits(0.0F) << 32
                                    | Float.floatToRawIntBits(-otherWeight * 0.5F) & 0xffffffffL));
            float degrees = 70.0F * swing + 30.0F;
            RenderContext context = canvas.renderContext();
            // The size is saved before canvas.save so that the finally block can restore both,
            // even if a draw call throws.
            long savedSize = context.size();
            context.canvas().save();
            try {
                ((Transform) context.transform).rotate(degrees, pivot);
                // The bar is centered on the pivot: top-left is pivot − (0.35, 0.12) × otherWeight
                // and size is (0.7, 0.24) × otherWeight, so the rotation turns it about its own
                // middle.
                long topLeft = BitPacker.minus(pivot,
                        (long) Float.floatToRawIntBits(otherWeight * 0.35F) << 32
                                | Float.floatToRawIntBits(otherWeight * 0.12F) & 0xffffffffL);
                long widthBits = Float.floatToRawIntBits(otherWeight * 0.7F);
                // Packed low half first: height 0.24 × otherWeight in y, width 0.7 × otherWeight
                // in x.
                long size = Float.floatToRawIntBits(otherWeight * 0.24F) & 0xffffffffL | widthBits << 32;
                float corner = otherWeight * 0.08F;
                long cornerBits = Float.floatToRawIntBits(corner);
                DrawScopeCanvas.drawRoundRect(canvas, -10801164144607232L, topLeft, size,
                        Float.floatToRawIntBits(corner) & 0xffffffffL | cornerBits << 32, null, 0.0F, 240);
            } finally {
                Easing.restore(context, savedSize);
            }
        }
        // From 2.9 to 3.6, eight circles orbit from member 3's dot toward member 0's head. Each
        // lags 0.04 of sweep behind the one before. At sweep 0.2, circle 4 is at t 0.04, and
        // circle 5 gets t 0 and is skipped.
        if (time > 2.9F && time < 3.6000001F) {
            float sweep = MathUtil.progress(ctx.time, 2.95F, 0.45F);
            long head = ctx.headPoint(0);
            for (int i = 0; i < 8; i++) {
                float index = i;
                float t = RangesKt.coerceIn(sweep - index * 0.04F, 0.0F, 1.0F);
                if (t > 0.0F) {
                    DrawScopeCanvas.drawCircle(canvas, -28029583638921216L,
                            Easing.scaleOffset(index, 0.08F, 1.0F, barWidth * 0.08F),
                            DrawUtil.orbitPosition(otherLimb, head, panelHeight * 0.35F, t), 0.9F, null, 112);
                }
            }
        }
        DrawUtil.popText(canvas, ctx, "t\u00f5m!",
                BitPacker.plus(otherLimb,
                        (long) Float.floatToRawIntBits(0.0F) << 32
                                | Float.floatToRawIntBits(negWidth * 0.6F) & 0xffffffffL),
                2.9F, 0.5F, -10.0F);
        // The burst has no end guard. It stays drawn after 3.4 and receives progress from 3.4 over
        // 0.5.
        if (time > 3.4F) {
            EffectDraw.burst(canvas, ctx.headPoint(0), halfWidth, MathUtil.progress(ctx.time, 3.4F, 0.5F));
        }
        // From 4.0 to 8.1, four circles rise above member 3's dot. Their cycles are offset by 0.25
        // and wrap with % 1. Example: clock 0.5 and i 1 give cycle (0.25 + 0.65) % 1 = 0.9 and
        // fade 0.1, so a small, faint circle high up.
        if (time > 4.0F && time < 8.1F) {
            for (int i = 0; i < 4; i++) {
                float cycle = (i / 4.0F + ctx.clock * 1.3F) % 1.0F;
                float fade = 1.0F - cycle;
                // x jitter is (noise(i + 40) − 0.5) × otherWeight. y climbs 0.8 bar widths per
                // cycle above 0.6 otherWeight. Alpha ramps in from 4.0 and scales with 0.6 × fade.
                DrawScopeCanvas.drawCircle(canvas, -4294967296L, barWidth * 0.06F * fade,
                        BitPacker.plus(otherLimb,
                                (long) Float.floatToRawIntBits((MathUtil.noise(i + 40) - 0.5F) * otherWeight) << 32
                                        | Float.floatToRawIntBits(-otherWeight * 0.6F - cycle * barWidth * 0.8F)
                                        & 0xffffffffL),
                        MathUtil.progress(ctx.time, 4.0F, 0.5F) * (fade * 0.6F), null, 112);
            }
        }
        // Fixed screen spot at (0.82 × panel width, 0.18 × panel height), so the text does not
        // follow any member.
        DrawUtil.popText(canvas, ctx, "BOONG!",
                (long) Float.floatToRawIntBits(physics.panelWidth * 0.82F) << 32
                        | Float.floatToRawIntBits(panelHeight * 0.18F) & 0xffffffffL,
                5.6F, 0.7F, 6.0F);
        // From 5.85 to 8.1 the sign sits midway between member 3's hands, lifted 0.1 bar, and is
        // rotated −6° about that center.
        if (time > 5.85F && time < 8.1F) {
            long signCenter = BitPacker.plus(MathUtil.lerpPacked(ctx.hand(3, -1), 0.5F, ctx.hand(3, 1)),
                    (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(negWidth * 0.1F) & 0xffffffffL);
            float signBase = ctx.scaleOf(3) * (barWidth * 0.7F);
            // shoutGrow scales every dimension of the sign. easeOutBack over 0.3 s, with parameter
            // 1.70158, lets the sign overshoot before settling at signBase.
            float shoutGrow = MathUtil.easeOutBack(MathUtil.progress(ctx.time, 5.85F, 0.3F), 1.70158F) * signBase;
            StyleBuilder shout = ctx.textStyle;
            // The label can come back null. The board, band, lines and badge are still drawn; only
            // the text block is skipped.
            SelectionHandleInfo label = (SelectionHandleInfo) shout.invoke("MOCHI PH\u00c1 TI\u1ec6C TR\u00c0!");
            RenderContext context = canvas.renderContext();
            long savedSize = context.size();
            context.canvas().save();
            try {
                ((Transform) context.transform).rotate(-6.0F, signCenter);
                // The sign is 2.4 × 1.6 shoutGrow, centered on signCenter. xBits and yBits below
                // are that center's raw halves, re-read for each part.
                float signWidth = shoutGrow * 2.4F;
                float signHeight = shoutGrow * 1.6F;
                int xBits = (int) (signCenter >> 32);
                float centerX = Float.intBitsToFloat(xBits);
                float halfW = signWidth / 2.0F;
                int yBits = (int) (signCenter & 0xffffffffL);
                float centerY = Float.intBitsToFloat(yBits);
                float halfH = signHeight / 2.0F;
                // shadow, board and band of the sign
                DrawScopeCanvas.drawRect(canvas, -72057594037927936L,
                        (long) Float.floatToRawIntBits(shoutGrow * 0.05F + (centerX - halfW)) << 32
                                | Float.floatToRawIntBits(shoutGrow * 0.06F + (centerY - halfH)) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(signWidth) << 32 | Float.floatToRawIntBits(signHeight) & 0xffffffffL,
                        0.15F, null, 0, 112);
                // The board is the shadow rectangle without the (0.05, 0.06) × shoutGrow offset.
                // The shadow is drawn first, so the board covers all but a shifted sliver.
                float left = Float.intBitsToFloat(xBits) - halfW;
                float top = Float.intBitsToFloat(yBits) - halfH;
                long topLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                long widthBits = Float.floatToRawIntBits(signWidth);
                DrawScopeCanvas.drawRect(canvas, -3111720985821184L, topLeft,
                        Float.floatToRawIntBits(signHeight) & 0xffffffffL | widthBits << 32, 0.0F, null, 0, 120);
                // The band is 90% of the sign width and 8% of its height, starting 45% left and
                // 45% up from the center, i.e. along the top edge.
                float bandLeft = Float.intBitsToFloat(xBits) - signWidth * 0.45F;
                float bandTop = Float.intBitsToFloat(yBits) - signHeight * 0.45F;
                long bandOrigin = (long) Float.floatToRawIntBits(bandLeft) << 32
                        | Float.floatToRawIntBits(bandTop) & 0xffffffffL;
                float bandWidth = signWidth * 0.9F;
                long bandWidthBits = Float.floatToRawIntBits(bandWidth);
                DrawScopeCanvas.drawRect(canvas, -59906706355781632L, bandOrigin,
                        Float.floatToRawIntBits(signHeight * 0.08F) & 0xffffffffL | bandWidthBits << 32, 0.0F, null, 0,
                        120);
                // label.size packs integer width and height, so the halves are cast straight to
                // float, not passed through intBitsToFloat. fit takes the smaller ratio so the
                // text fits both bandWidth and 32% of the sign height. Example: bandWidth 180 and
                // label width 300 give 0.6; sign height 100 and label height 40 give 0.8; so fit
                // is 0.6.
                if (label != null) {
                    long labelSize = label.size;
                    float labelWidth = (int) (labelSize >> 32);
                    float labelHeight = (int) (labelSize & 0xffffffffL);
                    float fit = Math.min(bandWidth / labelWidth, 0.32F * signHeight / labelHeight);
                    RenderContext inner = canvas.renderContext();
                    long innerSize = inner.size();
                    inner.canvas().save();
                    try {
                        Transform transform = (Transform) inner.transform;
                        float pivotX = Float.intBitsToFloat(xBits);
                        float pivotY = Float.intBitsToFloat(yBits);
                        float lift = signHeight * 0.12F;
                        long pivotXBits = Float.floatToRawIntBits(pivotX);
                        // Scales about (center x, center y − lift). The text is then placed with
                        // its own center at that pivot, so scaling shrinks it in place rather than
                        // toward a corner.
                        transform.scale(Float.floatToRawIntBits(pivotY - lift) & 0xffffffffL | pivotXBits << 32, fit, fit);
                        float textX = Float.intBitsToFloat(xBits) - labelWidth / 2.0F;
                        float textY = Float.intBitsToFloat(yBits) - lift - labelHeight / 2.0F;
                        DrawScopeCanvas.drawText(canvas, label, 0L,
                                (long) Float.floatToRawIntBits(textX) << 32 | Float.floatToRawIntBits(textY) & 0xffffffffL,
                                0.0F, null, 250);
                    } finally {
                        // Restores only the nested state. The outer save from the sign block is
                        // still active for the lines and the badge.
                        inner.canvas().restore();
                        inner.setSize(innerSize);
                    }
                }
                // Four lines start 42% of the width left of center, at 12%, 20%, 28% and 36% of
                // the height below center. Each ends at center + (0.1 + 0.3 × noise(line + 20)) ×
                // width, so line lengths differ.
                for (int line = 0; line < 4; line++) {
                    float startX = Float.intBitsToFloat(xBits) - signWidth * 0.42F;
                    float baseY = Float.intBitsToFloat(yBits);
                    float offsetY = (line * 0.08F + 0.12F) * signHeight;
                    long start = (long) Float.floatToRawIntBits(startX) << 32
                            | Float.floatToRawIntBits(baseY + offsetY) & 0xffffffffL;
                    float midX = Float.intBitsToFloat(xBits);
                    float endX = (MathUtil.noise(line + 20) * 0.3F + 0.1F) * signWidth + midX;
                    float endY = Float.intBitsToFloat(yBits) + offsetY;
                    long endXBits = Float.floatToRawIntBits(endX);
                    DrawScopeCanvas.drawLine(canvas, -27410146275622912L, start,
                            Float.floatToRawIntBits(endY) & 0xffffffffL | endXBits << 32, shoutGrow * 0.04F, 0.0F, 496);
                }
                // The badge box has its corner at center + (0.18 width, 0.1 height) and measures
                // 0.24 width × 0.28 height, in the sign's lower right.
                float badgeX = signWidth * 0.18F + Float.intBitsToFloat(xBits);
                float badgeY = signHeight * 0.1F + Float.intBitsToFloat(yBits);
                long badgeOrigin = (long) Float.floatToRawIntBits(badgeX) << 32
                        | Float.floatToRawIntBits(badgeY) & 0xffffffffL;
                long badgeWidthBits = Float.floatToRawIntBits(signWidth * 0.24F);
                DrawScopeCanvas.drawRect(canvas, -22308244819017728L, badgeOrigin,
                        Float.floatToRawIntBits(signHeight * 0.28F) & 0xffffffffL | badgeWidthBits << 32, 0.0F, null, 0,
                        120);
            } finally {
                Easing.restore(context, savedSize);
            }
        }
        // Drawn on every frame with no time guard. Five circles drift up from member 1's head, 0.2
        // apart in cycle, rising 1.6 bar widths per cycle with alpha (1 − cycle) × 0.5.
        for (int i = 0; i < 5; i++) {
            float cycle = (i / 5.0F + ctx.clock * 0.7F) % 1.0F;
            long spot = BitPacker.plus(ctx.headPoint(1),
                    (long) Float.floatToRawIntBits(Easing.scaleOffset(cycle, 0.3F, 0.45F, barWidth)) << 32
                            | Float.floatToRawIntBits(-cycle * barWidth * 1.6F) & 0xffffffffL);
            DrawScopeCanvas.drawCircle(canvas, -4294967296L, Easing.scaleOffset(cycle, 0.06F, 0.05F, barWidth), spot,
                    (1.0F - cycle) * 0.5F, new ParticleParams(barWidth * 0.015F, 0.0F, 0, 0, 30), 96);
        }
        if (time > 5.7000003F) {
            float startX = ctx.homeX(0);
            // The trail runs from member 0's home x plus its size to member 3's home x. Both ends
            // are projected at their base depth + 0.4.
            long from = ctx.project(ctx.size(0) + startX, 0.0F, ctx.baseY(0) + 0.4F);
            long to = ctx.project(ctx.homeX(3), 0.0F, ctx.baseY(3) + 0.4F);
            float stepSize = barWidth * 0.6F;
            float reveal = MathUtil.progress(ctx.time, 5.7000003F, 0.6F);
            // The footprints fade out after 8.1 over 0.3 s, while reveal grows from 5.7.
            float alpha = 1.0F - MathUtil.progress(ctx.time, 8.1F, 0.3F);
            // footprints appear one after another from member 0 to member 3
            for (int i = 0; i < 9; i++) {
                // t = i / 8 puts nine prints at 0, 0.125 … 1; Math.max(1, 8) is simply 8. With
                // reveal 0.5, prints 0–4 are drawn and i 5 (t 0.625) breaks the loop.
                float t = i / Math.max(1.0F, 8.0F);
                if (t > reveal) {
                    break;
                }
                long point = MathUtil.lerpPacked(from, t, to);
                // The alternating ±0.2 × stepSize offset is packed in the low half, so the prints
                // zigzag in y, not in x.
                float sideOffset = (i % 2 == 0 ? -1.0F : 1.0F) * stepSize * 0.2F;
                int zeroBits = Float.floatToRawIntBits(0.0F);
                // Each oval is centered on the shifted point: top-left = point − (0.18, 0.1) ×
                // stepSize, size (0.36, 0.2) × stepSize.
                DrawScopeCanvas.drawOval(canvas, -32248250840907776L,
                        BitPacker.minus(
                                BitPacker.plus(point,
                                        Float.floatToRawIntBits(sideOffset) & 0xffffffffL | (long) zeroBits << 32),
                                (long) Float.floatToRawIntBits(stepSize * 0.18F) << 32
                                        | Float.floatToRawIntBits(stepSize * 0.1F) & 0xffffffffL),
                        (long) Float.floatToRawIntBits(stepSize * 0.36F) << 32
                                | Float.floatToRawIntBits(stepSize * 0.2F) & 0xffffffffL,
                        alpha * 0.55F, null, 112);
            }
        }
        // From 6.3 to 8.1 a lens-and-handle prop is drawn at member 1's side, offset by (0.2, 0.2)
        // bar widths and rotated 40° about that pivot. The handle runs diagonally from 0.4 to 1.0
        // glassSize; a tinted disc, a ring and a 60° glint arc starting at 200° follow.
        if (time > 6.3F && time < 8.1F) {
            long side = ctx.hand(1, 1);
            float shift = barWidth * 0.2F;
            long pivot = BitPacker.plus(side,
                    (long) Float.floatToRawIntBits(shift) << 32 | Float.floatToRawIntBits(shift) & 0xffffffffL);
            float glassSize = ctx.scaleOf(1) * (barWidth * 0.35F);
            RenderContext context = canvas.renderContext();
            long savedSize = context.size();
            context.canvas().save();
            try {
                ((Transform) context.transform).rotate(40.0F, pivot);
                float handleStart = 0.4F * glassSize;
                long handleFrom = BitPacker.plus(pivot,
                        (long) Float.floatToRawIntBits(handleStart) << 32
                                | Float.floatToRawIntBits(handleStart) & 0xffffffffL);
                float handleEnd = glassSize * 1.0F;
                DrawScopeCanvas.drawLine(canvas, -41292979519881216L, handleFrom,
                        BitPacker.plus(pivot,
                                (long) Float.floatToRawIntBits(handleEnd) << 32
                                        | Float.floatToRawIntBits(handleEnd) & 0xffffffffL),
                        glassSize * 0.18F, 0.0F, 480);
                DrawScopeCanvas.drawCircle(canvas, -9588845200801792L, glassSize * 0.48F, pivot, 0.4F, null, 112);
                DrawScopeCanvas.drawCircle(canvas, -15302835331661824L, glassSize * 0.5F, pivot, 0.0F,
                        new ParticleParams(glassSize * 0.1F, 0.0F, 0, 0, 30), 104);
                float glintOffset = 0.34F * glassSize;
                long glintOrigin = BitPacker.minus(pivot,
                        (long) Float.floatToRawIntBits(glintOffset) << 32
                                | Float.floatToRawIntBits(glintOffset) & 0xffffffffL);
                float glintSize = 0.68F * glassSize;
                DrawScopeCanvas.drawArc(canvas, -4294967296L, 200.0F, 60.0F, false, glintOrigin,
                        (long) Float.floatToRawIntBits(glintSize) << 32 | Float.floatToRawIntBits(glintSize) & 0xffffffffL,
                        0.8F, new ParticleParams(glassSize * 0.06F, 0.0F, 1, 0, 26), 768);
            } finally {
                Easing.restore(context, savedSize);
            }
        }
        // Speech for member 1 starting at 7.5 for 0.6, shortly before the outro at 8.1.
        DrawUtil.speech(canvas, ctx, 1, "Elementary!", 7.5F, 0.6F);
        // Called last in the method, with the same 8.1 that drawMiddlePose passes to applyEnding.
        DrawUtil.drawOutro(canvas, ctx, 8.1F);
    }

    /** Resting spot to the side of member 1; packed 2-D vector. */
    public static long tailPosition(AnimationContext ctx) {
        // reach = size(1) × 1.72 × member 1's preset scale. Example: size 50 and scale 1 give
        // reach 86 and a second project argument of 106.64.
        float reach = ctx.size(1) * 1.72F * ((AgentType) CharacterRenderer.agentTypes.get(1)).scale;
        return ctx.project(ctx.homeX(1), reach * 1.24F, ctx.baseY(1));
    }

    /** Point above member {@code i}, shifted toward the center; packed 2-D vector. */
    public static long anchorPosition(AnimationContext ctx, int i) {
        // signum gives −1, 0 or 1, so a member exactly at centerX gets no sideways shift. Example:
        // size 50 left of center gives x = home + 10.
        float direction = Math.signum(ctx.frame.centerX - ctx.homeX(i));
        float x = ctx.homeX(i);
        // The second argument uses the same 1.72 × scale product as tailPosition but a factor of
        // 1.05 instead of 1.24, and reads member i's own preset.
        return ctx.project(ctx.size(i) * direction * 0.2F + x,
                ctx.size(i) * 1.72F * ((AgentType) CharacterRenderer.agentTypes.get(i)).scale * 1.05F, ctx.baseY(i));
    }

    /** Position of the bouncing object of the finale at {@code time}. */
    public static BitPacker interpolatePose(AnimationContext ctx, float time) {
        Physics physics = ctx.frame;
        float panelWidth = physics.panelWidth;
        float panelHeight = physics.panelHeight;
        float[] beats = FINALE_BEATS;
        // firstMember stays 0; it names member 0 as the other end of each bounce.
        int firstMember = 0;
        // Before the first beat (0.5) the object drops at anchor 0's x from 5% of the panel height
        // to the anchor's y, with a cubic fraction. Time 0.25 gives t 0.5, so it has covered only
        // 0.125 of the drop.
        if (time < beats[0]) {
            long anchor = anchorPosition(ctx, 0);
            float anchorX = Float.intBitsToFloat((int) (anchor >> 32));
            float anchorY = Float.intBitsToFloat((int) (anchor & 0xffffffffL));
            float t = RangesKt.coerceIn(time / beats[0], 0.0F, 1.0F);
            float y = MathUtil.lerp(panelHeight * 0.05F, anchorY, t * t * t);
            long xBits = Float.floatToRawIntBits(anchorX);
            return new BitPacker(Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32);
        }
        int next;
        // Beats 0–4 each start an arc that ends at the next beat. Even beats start at member 0 and
        // odd beats at member 3. Example: time 1.5 is below beats[2] = 1.85 but not below beats[1]
        // = 1.15, so beat 1 flies from member 3 to member 0 with t (1.5 − 1.15) / 0.7 = 0.5.
        for (int beat = 0; beat < 5; beat = next) {
            next = beat + 1;
            if (time < beats[next]) {
                long from = anchorPosition(ctx, beat % 2 == 0 ? 0 : 3);
                long to = anchorPosition(ctx, next % 2 != 0 ? 3 : firstMember);
                float start = beats[beat];
                float t = (time - start) / (beats[next] - start);
                // Arc height comes from scaleOffset of the beat index with 0.055, 0.12 and the
                // panel height, so it varies from beat to beat.
                return new BitPacker(DrawUtil.orbitPosition(from, to, Easing.scaleOffset(beat, 0.055F, 0.12F, panelHeight), t));
            }
        }
        // From the last beat (4.35) until 5.2, the object leaves anchor 3 along a curve to
        // tailPosition. t is smoothStep of the fraction of that 0.85 s window.
        if (time < 5.2F) {
            float t = MathUtil.smoothStep((time - ArraysKt.last(beats)) / (5.2F - ArraysKt.last(beats)));
            long from = anchorPosition(ctx, 3);
            long end = tailPosition(ctx);
            long firstXBits = Float.floatToRawIntBits(0.92F * panelWidth);
            // The two control points sit near the top of the panel, first at 0.92 width and then
            // at 0.06 width, pulling the curve up and across before it drops to the rest spot.
            long control1 = Float.floatToRawIntBits(0.02F * panelHeight) & 0xffffffffL | firstXBits << 32;
            long secondXBits = Float.floatToRawIntBits(panelWidth * 0.06F);
            long control2 = Float.floatToRawIntBits(panelHeight * 0.0F) & 0xffffffffL | secondXBits << 32;
            // cubic Bezier from the last anchor to the resting spot
            float inverse = 1.0F - t;
            // The weights are (1−t)³, 3(1−t)²t, 3(1−t)t² and t³. They sum to 1, so at t 0 the
            // result is exactly `from` and at t 1 exactly `end`.
            long startTerm = BitPacker.times(inverse * inverse * inverse, from);
            float tripleInverse = 3.0F * inverse;
            long curve = BitPacker.plus(
                    BitPacker.plus(BitPacker.plus(startTerm, BitPacker.times(inverse * tripleInverse * t, control1)),
                            BitPacker.times(tripleInverse * t * t, control2)),
                    BitPacker.times(t * t * t, end));
            return new BitPacker(curve);
        }
        // From 5.2 onward the object stays at tailPosition, which is the same point the curve ends
        // on.
        long rest = tailPosition(ctx);
        return new BitPacker(rest);
    }

    @Override
    public final void drawFrame(DrawScopeCanvas canvas, AnimationContext ctx) {
        // Phase 0 is drawn inline, phase 1 in drawMiddleScene, and anything else in the default
        // block.
        switch (this.phase) {
            case 0:
                {
                    float time = ctx.time;
                    Physics physics = ctx.frame;
                    float panelHeight = physics.panelHeight;
                    float panelWidth = physics.panelWidth;
                    float barWidth = physics.barWidth;
                    // Spin angle for the carried spinner until 2.0; from then on drawTilted gets
                    // 160.
                    float idleSpin = 200.0F;
                    // From 0.2 to 1.7 a line joins member 0's hand to member 3's other hand. A
                    // spinning piece hangs 0.2 bar widths off its midpoint and turns 200° per
                    // second of ctx.time.
                    if (time > 0.2F && time < 1.7F) {
                        long from = ctx.hand(0, 1);
                        long to = ctx.hand(3, -1);
                        DrawScopeCanvas.drawLine(canvas, -123476014792704L, from, to, 0.04F * barWidth, 0.0F, 496);
                        CharUtils.drawSpinning(canvas,
                                BitPacker.plus(MathUtil.lerpPacked(from, 0.5F, to),
                                        (long) Float.floatToRawIntBits(0.0F) << 32
                                                | Float.floatToRawIntBits(barWidth * 0.2F) & 0xffffffffL),
                                barWidth * 0.3F, time * 200.0F);
                    }
                    // From 1.7 to 5.5 a hub spins midway between members 0 and 3, the same
                    // midpoint drawOpeningPose moves them to before hiding them after 1.7.
                    if (time > 1.7F && time < 5.5F) {
                        int index = 0;
                        long hub = ctx.project(MathUtil.lerp(ctx.homeX(0), ctx.homeX(3), 0.5F), barWidth * 0.9F,
                                MathUtil.lerp(ctx.baseY(0), ctx.baseY(3), 0.5F));
                        // The hub size follows depthScale at the midpoint's depth, so it matches
                        // the scale of members standing there.
                        float hubSize = ctx.depthScale(MathUtil.lerp(ctx.baseY(0), ctx.baseY(3), 0.5F)) * (1.05F * barWidth);
                        CharUtils.drawSpinning(canvas, hub, hubSize, ctx.clock * 40.0F);
                        // Two arms colored with the primary colors of presets 0 and 3. index 0
                        // reaches left (−hubSize) and index 1 reaches right.
                        ColorValue[] colors = new ColorValue[2];
                        List presets = CharacterRenderer.agentTypes;
                        long firstColor = ((AgentType) presets.get(0)).primaryColor;
                        colors[0] = new ColorValue(firstColor);
                        long secondColor = ((AgentType) presets.get(3)).primaryColor;
                        colors[1] = new ColorValue(secondColor);
                        Iterator iterator = Lists.listOf(colors).iterator();
                        while (iterator.hasNext()) {
                            int nextIndex = index + 1;
                            long color = ((ColorValue) iterator.next()).value;
                            float reach = (index == 0 ? -1.0F : 1.0F) * hubSize;
                            float drop = hubSize * 0.4F;
                            int reachBits = Float.floatToRawIntBits(reach * 0.8F);
                            // Each arm starts at hub + (0.8 × reach, 0.4 × hubSize), packed low
                            // half first. It ends 0.4 hubSize further in −y, with an x sway from
                            // sin(clock × 8 + index).
                            long start = BitPacker.plus(hub,
                                    Float.floatToRawIntBits(drop) & 0xffffffffL | (long) reachBits << 32);
                            long swayBits = Float.floatToRawIntBits(
                                    Easing.scaleOffset((float) Math.sin(ctx.clock * 8.0F + index), 0.15F, 0.5F, reach));
                            DrawScopeCanvas.drawLine(canvas, color, start,
                                    BitPacker.plus(start,
                                            Float.floatToRawIntBits(-hubSize * 0.4F) & 0xffffffffL | swayBits << 32),
                                    0.14F * hubSize, 0.0F, 480);
                            index = nextIndex;
                        }
                        // The hub burst starts at 5.3, the same time the flying object begins to
                        // be drawn.
                        if (time > 5.3F) {
                            EffectDraw.burst(canvas, hub, hubSize, MathUtil.progress(ctx.time, 5.3F, 0.3F));
                        }
                    }
                    // spinnerPos rests beside member 1 (home + 1.3 size, depth + 0.9), shifted
                    // −0.28 bar widths in y.
                    float startX = ctx.homeX(1);
                    long perch = ctx.project(ctx.size(1) * 1.3F + startX, 0.0F, ctx.baseY(1) + 0.9F);
                    float negWidth = -barWidth;
                    long zero = Float.floatToRawIntBits(0.0F);
                    long spinnerPos = BitPacker.plus(perch,
                            Float.floatToRawIntBits(0.28F * negWidth) & 0xffffffffL | zero << 32);
                    // Until 5.9 the spinner is drawn. After 1.7 it slides to member 1's hand over
                    // 0.3 s; after 5.9 it is no longer drawn.
                    if (time < 5.9F) {
                        if (time > 1.7F) {
                            long side = ctx.hand(1, 1);
                            spinnerPos = MathUtil.lerpPacked(spinnerPos, MathUtil.progress(ctx.time, 1.7F, 0.3F), side);
                        }
                        float size = barWidth * 0.6F;
                        CharUtils.drawTilted(canvas, spinnerPos, ctx.scaleOf(1) * size, !(time < 2.0F) ? 160.0F : idleSpin);
                    }
                    DrawUtil.speech(canvas, ctx, 1, "meo~", 3.0F, 0.7F);
                    DrawUtil.popText(canvas, ctx, "cri... cri...",
                            (long) Float.floatToRawIntBits(0.86F * panelWidth) << 32
                                    | Float.floatToRawIntBits(panelHeight * 0.8F) & 0xffffffffL,
                            3.4F, 0.9F, 4.0F);
                    // The guard keeps this text to 4.8–5.3, matching when member 2 hops in
                    // drawOpeningPose. It is anchored 0.6 bar right of member 2's center.
                    if (time > 4.8F && time < 5.3F) {
                        DrawUtil.popText(canvas, ctx, "v\u00f9 v\u00f9",
                                BitPacker.plus(ctx.centerOf(2),
                                        (long) Float.floatToRawIntBits(barWidth * 0.6F) << 32
                                                | Float.floatToRawIntBits(negWidth * 0.2F) & 0xffffffffL),
                                4.8F, 0.6F, -8.0F);
                    }
                    // The glowing object follows headPosition from 5.3 to 9.2. The core radius
                    // pulses through scaleOffset of sin(clock × 30), and a smaller pale dot is
                    // drawn over it.
                    if (time > 5.3F && time < 9.2F) {
                        long head = headPosition(ctx);
                        float radius = barWidth * 0.1F;
                        float wobble = ctx.clock;
                        Visuals.drawGlow(4.0F * radius, 0.7F, head, -255894151495680L, canvas);
                        DrawScopeCanvas.drawCircle(canvas, -255894151495680L,
                                Easing.scaleOffset((float) Math.sin(wobble * 30.0F), 0.1F, 1.0F, radius), head, 0.0F, null, 120);
                        DrawScopeCanvas.drawCircle(canvas, -4294967296L, radius * 0.4F, head, 0.8F, null, 112);
                    }
                    float halfHeight = panelHeight * 0.5F;
                    DrawUtil.popText(canvas, ctx, "V\u00daT!",
                            (long) Float.floatToRawIntBits(panelWidth * 0.3F) << 32
                                    | Float.floatToRawIntBits(halfHeight) & 0xffffffffL,
                            5.9F, 0.4F, -8.0F);
                    // Anchored 0.8 bar widths above physics.packedBounds, timed to 7.6, the moment
                    // the flight path ends.
                    DrawUtil.popText(canvas, ctx, "B\u1ed0P!",
                            BitPacker.plus(physics.packedBounds,
                                    (long) Float.floatToRawIntBits(0.0F) << 32
                                            | Float.floatToRawIntBits(negWidth * 0.8F) & 0xffffffffL),
                            7.6F, 0.5F, -8.0F);
                    // From 8.0 to 9.2 a rounded stick is drawn at member 3's side, rotated −40°.
                    // It is 1.2 × size long and 0.2 × size thick, centered on the hand, with a
                    // small dot at the +halfLength tip.
                    if (time > 8.0F && time < 9.2F) {
                        long side = ctx.hand(3, 1);
                        float size = ctx.scaleOf(3) * (barWidth * 0.4F);
                        RenderContext context = canvas.renderContext();
                        long savedSize = context.size();
                        context.canvas().save();
                        try {
                            ((Transform) context.transform).rotate(-40.0F, side);
                            int xBits = (int) (side >> 32);
                            float sideX = Float.intBitsToFloat(xBits);
                            float halfLength = 0.6F * size;
                            int yBits = (int) (side & 0xffffffffL);
                            float sideY = Float.intBitsToFloat(yBits);
                            float halfThickness = 0.1F * size;
                            long origin = (long) Float.floatToRawIntBits(sideX - halfLength) << 32
                                    | Float.floatToRawIntBits(sideY - halfThickness) & 0xffffffffL;
                            long lengthBits = Float.floatToRawIntBits(size * 1.2F);
                            int thicknessBits = Float.floatToRawIntBits(size * 0.2F);
                            long cornerBits = Float.floatToRawIntBits(halfThickness);
                            DrawScopeCanvas.drawRoundRect(canvas, -56498065690853376L, origin,
                                    thicknessBits & 0xffffffffL | lengthBits << 32,
                                    Float.floatToRawIntBits(halfThickness) & 0xffffffffL | cornerBits << 32, null, 0.0F,
                                    240);
                            float tipX = Float.intBitsToFloat(xBits) + halfLength;
                            float tipY = Float.intBitsToFloat(yBits);
                            DrawScopeCanvas.drawCircle(canvas, -255894151495680L, size * 0.06F,
                                    (long) Float.floatToRawIntBits(tipX) << 32 | Float.floatToRawIntBits(tipY) & 0xffffffffL,
                                    0.0F, null, 120);
                        } catch (Throwable e) {
                            Easing.restore(context, savedSize);
                            throw e;
                        }
                        // Restored by hand here, and in the catch block when a draw throws, so
                        // both paths leave canvas and size as they were before save.
                        context.canvas().restore();
                        context.setSize(savedSize);
                        // Drawn after the restore, so the line from member 3's hand to the object
                        // is not rotated with the stick.
                        DrawScopeCanvas.drawLine(canvas, -255894151495680L, side, headPosition(ctx), barWidth * 0.015F, 0.5F, 432);
                    }
                    // Passes 9.2, the end of the glow window, while totalTime for this phase is
                    // 10.
                    DrawUtil.drawOutro(canvas, ctx, 9.2F);
                    return;
                }
            case 1:
                drawMiddleScene(canvas, ctx);
                return;
            default:
                {
                    Physics physics = ctx.frame;
                    long bounds = physics.packedBounds;
                    float barWidth = physics.barWidth;
                    float time = ctx.time;
                    // The perch is in front of member 1 (depth + 0.6), and the prop is scaled by
                    // depthScale at that depth.
                    long perch = ctx.project(ctx.homeX(1), 0.0F, ctx.baseY(1) + 0.6F);
                    float scale = ctx.depthScale(ctx.baseY(1) + 0.6F);
                    if (time < 7.6F) {
                        // The prop is drawn until 7.6. Its last-but-one argument is an eased ramp
                        // from 6.75 over 0.2.
                        CharUtils.drawProp(canvas, perch, ctx.size(1) * 2.6F * scale, ctx.size(1) * 1.0F * scale,
                                MathUtil.easeOut(MathUtil.progress(ctx.time, 6.75F, 0.2F)), ctx.clock);
                    }
                    // The same pose drives the projectile here and the watchers' gaze in
                    // drawFinalePose.
                    long pose = interpolatePose(ctx, time).packed;
                    float heading;
                    if (time < 5.2F) {
                        // heading follows the direction of travel
                        long delta = BitPacker.minus(interpolatePose(ctx, 0.016F + time).packed, pose);
                        heading = (float) Math.toDegrees(Math.atan2(-(double) Float.intBitsToFloat((int) (delta >> 32)),
                                Float.intBitsToFloat((int) (delta & 0xffffffffL))));
                    } else {
                        // After landing the heading wobbles about 180°: 22° × sin(40 × since),
                        // damped by exp(−3 × since). At since 0 it is exactly 180.
                        float since = time - 5.2F;
                        heading = 180.0F + (float) Math.sin(since * 40.0F) * 22.0F * (float) Math.exp(-since * 3.0F);
                    }
                    CharUtils.drawProjectile(canvas, pose, 0.38F * barWidth, heading);
                    int count = 0;
                    int beat = 0;
                    // One sound per beat, placed 0.7 bar above the anchor the object hits on that
                    // beat: member 0 on even counts, member 3 on odd. Each pops 0.02 s before its
                    // beat.
                    while (beat < 6) {
                        float beatTime = FINALE_BEATS[beat];
                        int nextCount = count + 1;
                        int parity = count % 2;
                        long anchor = anchorPosition(ctx, parity == 0 ? 0 : 3);
                        // Only the sixth hit (count 5) uses the louder text.
                        String sound = count == 5 ? "B\u1ed8P!" : "b\u1ed9p";
                        float up = -barWidth * 0.7F;
                        DrawUtil.popText(canvas, ctx, sound,
                                BitPacker.plus(anchor,
                                        (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(up) & 0xffffffffL),
                                beatTime - 0.02F, 0.45F, parity == 0 ? -10.0F : 10.0F);
                        beat++;
                        count = nextCount;
                    }
                    // Anchored at member 1's head at 2.9, the same time drawFinalePose makes
                    // member 1 hop in surprise.
                    DrawUtil.popText(canvas, ctx, "p\u00f3c",
                            BitPacker.plus(ctx.headPoint(1),
                                    (long) Float.floatToRawIntBits(barWidth * 0.5F) << 32
                                            | Float.floatToRawIntBits(-barWidth * 0.8F) & 0xffffffffL),
                            2.9F, 0.5F, -8.0F);
                    // Pops at 6.75, when member 1 lands and the ripples start below.
                    DrawUtil.popText(canvas, ctx, "R\u1ea6M!",
                            BitPacker.plus(ctx.centerOf(1),
                                    (long) Float.floatToRawIntBits(0.0F) << 32
                                            | Float.floatToRawIntBits(-barWidth * 0.9F) & 0xffffffffL),
                            6.75F, 0.55F, -6.0F);
                    long xBits = Float.floatToRawIntBits(barWidth * 1.2F);
                    DrawUtil.popText(canvas, ctx, "b\u1eb9p",
                            BitPacker.plus(perch, Float.floatToRawIntBits(-barWidth * 0.3F) & 0xffffffffL | xBits << 32),
                            6.8F, 0.5F, 8.0F);
                    DrawUtil.speech(canvas, ctx, 0, "Em \u00e1?!", 5.95F, 0.8F);
                    DrawUtil.speech(canvas, ctx, 2, "th\u00f4i m\u00e0~", 6.95F, 0.65F);
                    if (time > 6.75F) {
                        // Ripples start at 6.75 under member 1, growing over 0.5 s.
                        Visuals.drawRipples(canvas, ctx.anchor(1), MathUtil.progress(ctx.time, 6.75F, 0.5F),
                                ctx.size(1), 1.8F);
                    }
                    // The outro starts at 7.3. The block below still draws on top, because it
                    // comes later in this method.
                    DrawUtil.drawOutro(canvas, ctx, 7.3F);
                    if (time > 7.3F) {
                        long side = ctx.hand(2, 1);
                        float t = MathUtil.progress(ctx.time, 7.35F, 0.25F);
                        // Drawn only while t lies strictly inside (0, 1), i.e. 7.35–7.6. The start
                        // is 0.9 bar to the side of packedBounds that faces member 2's hand. The
                        // +0.01 makes a zero difference count as positive, so signum never returns
                        // 0.
                        if (!(t <= 0.0F) && !(t >= 1.0F)) {
                            long start = BitPacker.plus(bounds,
                                    (long) Float.floatToRawIntBits(Math.signum(Float.intBitsToFloat((int) (side >> 32))
                                            - Float.intBitsToFloat((int) (bounds >> 32)) + 0.01F) * (barWidth * 0.9F)) << 32
                                            | Float.floatToRawIntBits(-barWidth * 0.2F) & 0xffffffffL);
                            // sin(π × t) makes the arm reach member 2's hand at t 0.5 and pull
                            // back to the start by t 1. Two lines (outline, then fill) and a tip
                            // dot use preset 1's colors.
                            long end = MathUtil.lerpPacked(start, (float) Math.sin(3.1415927F * t), side);
                            List presets = CharacterRenderer.agentTypes;
                            DrawScopeCanvas.drawLine(canvas, ((AgentType) presets.get(1)).secondaryColor, start, end, 0.24F * barWidth,
                                    0.6F, 416);
                            DrawScopeCanvas.drawLine(canvas, ((AgentType) presets.get(1)).primaryColor, start, end, barWidth * 0.18F,
                                    0.0F, 480);
                            DrawScopeCanvas.drawCircle(canvas, ((AgentType) presets.get(1)).primaryColor, barWidth * 0.12F, end, 0.0F,
                                    null, 120);
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public final void updateSkeleton(AnimationContext ctx) {
        // Phase 0 → drawOpeningPose, 1 → drawMiddlePose, anything else → drawFinalePose, mirroring
        // drawFrame.
        switch (this.phase) {
            case 0:
                drawOpeningPose(ctx);
                return;
            case 1:
                drawMiddlePose(ctx);
                return;
            default:
                drawFinalePose(ctx);
                return;
        }
    }

    /** Pose body of the opening phase. */
    private final void drawOpeningPose(AnimationContext ctx) {
        // Later blocks in this method overwrite fields set by earlier ones whose windows overlap
        // (for example 7.6–7.9), so block order decides the final pose.
        float time = ctx.time;
        Sprite[] materials = ctx.characters;
        Physics physics = ctx.frame;
        float centerX = physics.centerX;
        float panelWidth = physics.panelWidth;
        float barWidth = physics.barWidth;
        Sprite leftOwl = materials[0];
        Sprite rightAgent = materials[3];
        Sprite boatAgent = materials[1];
        Sprite hiddenHandle = materials[2];
        // Midpoint between members 0 and 3. The hub in drawFrame is projected over the same point.
        float midX = MathUtil.lerp(ctx.homeX(0), ctx.homeX(3), 0.5F);
        float midY = MathUtil.lerp(ctx.baseY(0), ctx.baseY(3), 0.5F);
        // From 0.2 to 5.3 members 0 (sign +1) and 3 (sign −1) sway against each other. From 1.2
        // they slide to the midpoint: x with a cubic fraction, y linearly. After 1.7 they are
        // hidden while the hub stands in for them.
        if (time > 0.2F && time < 5.3F) {
            float swing = (float) Math.sin((time - 0.2F) * 5.0F);
            FloatPair[] pairs = new FloatPair[2];
            pairs[0] = new FloatPair(0, 1.0F);
            pairs[1] = new FloatPair(3, -1.0F);
            for (FloatPair pair : (List<FloatPair>) Lists.listOf(pairs)) {
                int index = ((Number) pair.first).intValue();
                float sign = ((Number) pair.second).floatValue();
                float t = MathUtil.progress(ctx.time, 1.2F, 0.5F);
                materials[index].x = MathUtil.lerp(sign * swing * barWidth * 0.2F + ctx.homeX(index), midX, t * t * t);
                materials[index].y = MathUtil.lerp(ctx.baseY(index), midY, t);
                Sprite sprite = materials[index];
                sprite.rotation = -sign * 15.0F * swing;
                sprite.expression = Expression.Angry;
                sprite.lookX = sign;
                if (sign > 0.0F) {
                    // The raised arm is the one facing the other member: right for member 0, left
                    // for member 3.
                    sprite.rightArmAngle = 95.0F;
                } else {
                    sprite.leftArmAngle = 95.0F;
                }
                if (time > 1.7F) {
                    sprite.visible = false;
                }
            }
        }
        // Member 1 raises its right arm from 18° to 110° over 1.7–2.0, as drawFrame moves the
        // spinner into that hand.
        if (time > 1.7F) {
            boatAgent.rightArmAngle = MathUtil.lerp(18.0F, 110.0F, MathUtil.progress(ctx.time, 1.7F, 0.3F));
            boatAgent.rightArmReach = 1.2F;
        }
        if (time > 2.5F && time < 3.0F) {
            boatAgent.stretch = MathUtil.progress(ctx.time, 2.5F, 0.5F) * 0.18F + 1.0F;
            boatAgent.tilt = 0.5F;
            boatAgent.expression = Expression.Squeeze;
        }
        if (time > 3.0F && time < 3.9F) {
            // From 3.0 to 3.9, member 1 crouches and stays Normal until 3.6, then stands up
            // Worried. Member 2 turns to face member 1.
            boatAgent.crouch = time < 3.6F ? 0.25F : 0.0F;
            boatAgent.expression = time < 3.6F ? Expression.Normal : Expression.Worried;
            boatAgent.blink = MathUtil.progress(ctx.time, 3.5F, 0.3F);
            hiddenHandle.lookX = Math.signum(boatAgent.x - hiddenHandle.x);
        }
        if (time > 3.9F && time < 5.3F) {
            // The arm oscillation speeds up over 3.9–4.8 because the frequency grows from 4 to 34
            // with progress, giving 120 ± 40°.
            hiddenHandle.rightArmAngle = (float) Math.sin((time - 3.9F) * (MathUtil.progress(ctx.time, 3.9F, 0.9000001F) * 30.0F + 4.0F)) * 40.0F
                    + 120.0F;
            hiddenHandle.expression = Expression.Happy;
            if (time > 4.8F) {
                // From 4.8 member 2 lifts up to 1.4 bar widths by 5.3, plus a small sin(clock × 6)
                // bob.
                float lift = MathUtil.progress(ctx.time, 4.8F, 0.5F) * barWidth * 1.4F;
                hiddenHandle.hop = Easing.mulAdd((float) Math.sin(ctx.clock * 6.0F), barWidth, 0.1F, lift);
                hiddenHandle.rightArmAngle = 170.0F;
                hiddenHandle.rotation = (float) Math.sin(ctx.clock * 30.0F) * 5.0F;
                hiddenHandle.expression = Expression.Surprised;
            }
        }
        // From 5.3 to 5.9 all four members reappear and look toward the object's x. Member 2's
        // lift falls back from 1.4 bar widths over 0.3 s, and members 0 and 3 stand 0.6 bar widths
        // either side of the midpoint.
        if (time > 5.3F && time < 5.9F) {
            for (int i = 0; i < 4; i++) {
                Sprite sprite = materials[i];
                sprite.visible = true;
                sprite.expression = Expression.Surprised;
                sprite.lookX = Math.signum(Float.intBitsToFloat((int) (headPosition(ctx) >> 32)) - sprite.x);
                sprite.lookY = 0.6F;
                float shake = (float) Math.sin(ctx.clock * 40.0F + i) * 7.0F;
                sprite.rotation = MathUtil.progress(ctx.time, 5.5F, 0.2F) * shake;
                sprite.squash = 0.9F;
            }
            hiddenHandle.hop = (1.0F - MathUtil.progress(ctx.time, 5.3F, 0.3F)) * barWidth * 1.4F;
            float spread = barWidth * 0.6F;
            leftOwl.x = midX - spread;
            rightAgent.x = midX + spread;
            leftOwl.y = midY;
            rightAgent.y = midY;
        }
        if (time > 5.9F && time < 7.9F) {
            long head = headPosition(ctx);
            for (int i = 0; i < 4; i++) {
                Sprite sprite = materials[i];
                sprite.visible = true;
                float current = ctx.time;
                // Member i trails the object by 0.12 + 0.07 × i s. Example: at 6.5, member 2
                // samples headPosition at 6.24. When the delayed time is still before 5.9, the
                // current position is used instead.
                float delayed = current - (i * 0.07F + 0.12F);
                long pos;
                // each member follows the flying object with a small delay
                if (delayed > 5.9F) {
                    // headPosition reads ctx.time, so ctx.time is set only for this call and
                    // restored right after. Later code in this and other methods reads ctx.time.
                    ctx.time = delayed;
                    pos = headPosition(ctx);
                    ctx.time = current;
                } else {
                    pos = head;
                }
                int xBits = (int) (pos >> 32);
                sprite.x = Float.intBitsToFloat(xBits);
                sprite.y = 0.0F;
                float ground = physics.baselineY;
                int yBits = (int) (pos & 0xffffffffL);
                // hop is the height above physics.baselineY, taken as baseline minus the object's
                // y and clamped to 0 so members never sink below the baseline.
                float height = ground - Float.intBitsToFloat(yBits);
                if (height < 0.0F) {
                    height = 0.0F;
                }
                sprite.hop = height;
                // Members turn upside down (180°) above 25% of the panel height. They lie on their
                // side at the left edge (x < 0.18 width, 90°) and at the right edge (x > 0.82
                // width, −90°); elsewhere they stay upright.
                sprite.rotation = Float.intBitsToFloat(yBits) < physics.panelHeight * 0.25F ? 180.0F
                        : Float.intBitsToFloat(xBits) < panelWidth * 0.18F ? 90.0F
                        : Float.intBitsToFloat(xBits) > 0.82F * panelWidth ? -90.0F : 0.0F;
                sprite.expression = Expression.Happy;
                sprite.lookX = Math.signum(Float.intBitsToFloat((int) (head >> 32)) - Float.intBitsToFloat(xBits));
            }
        }
        if (time > 7.6F && time < 8.0F) {
            for (int i = 0; i < 4; i++) {
                Sprite sprite = materials[i];
                sprite.visible = true;
                // Slots −1.5, −0.5, 0.5, 1.5 place the four members symmetrically about centerX.
                // Their tilts, 20° per slot, unwind from 7.9 over 0.3 s.
                float slot = i - 1.5F;
                sprite.x = Easing.mulAdd(slot, barWidth, 0.45F, centerX);
                sprite.y = 0.0F;
                sprite.hop = 0.0F;
                sprite.rotation = (1.0F - MathUtil.progress(ctx.time, 7.9F, 0.3F)) * (slot * 20.0F);
                sprite.expression = Expression.Dizzy;
                sprite.dizziness = 1.0F;
                // The shake decays as exp(−7 × (time − 7.6)): 0.2 bar widths at 7.6 and about
                // 0.012 bar widths by 8.0. It is the same value for each i, so setting it inside
                // the loop only repeats it.
                ctx.shake = barWidth * 0.2F * (float) Math.exp(-(time - 7.6F) * 7.0F);
            }
        }
        if (time > 8.0F) {
            for (int i = 0; i < 4; i++) {
                Sprite sprite = materials[i];
                sprite.visible = true;
                // After 8.0 the members line up 0.9 bar widths apart. Members 0–2 turn to face
                // member 3 and change from Surprised to Angry at 8.8.
                float x = sprite.x = (i - 1.5F) * barWidth * 0.9F + centerX;
                sprite.y = 0.0F;
                if (i != 3) {
                    sprite.expression = time > 8.8F ? Expression.Angry : Expression.Surprised;
                    sprite.lookX = Math.signum(materials[3].x - x);
                }
            }
            rightAgent.rightArmAngle = 80.0F;
            rightAgent.expression = Expression.Surprised;
            rightAgent.lookY = 0.6F;
            if (time > 8.8F) {
                // From 8.8 member 3's left arm is aimed at its own right-hand point through
                // getAngle.
                rightAgent.leftArmAngle = CharacterRenderer.getAngle(rightAgent, -1, ctx.hand(3, 1), ctx.size(3),
                        physics.baselineY, ctx.clock);
                rightAgent.leftArmReach = 1.2F;
                rightAgent.expression = Expression.Normal;
                rightAgent.wobble = 1.0F;
            }
        }
        // The ending starts at 8.9 with 0.7; this phase passes −1 where the middle phase passes a
        // member index.
        DrawUtil.applyEnding(8.9F, 0.7F, -1, ctx);
    }

    /** Pose body of the middle phase. */
    private final void drawMiddlePose(AnimationContext ctx) {
        float time = ctx.time;
        Sprite[] materials = ctx.characters;
        Physics physics = ctx.frame;
        float barWidth = physics.barWidth;
        Sprite thrower = materials[2];
        // The defaults are set on every call and then overwritten by whichever windows are active,
        // so the pose outside any window is the plain 70° arm.
        thrower.rightArmAngle = 70.0F;
        thrower.lookY = 0.2F;
        // Before 1.7 the right arm makes one 70° → 140° → 70° arc (sin over π) between 0.25 and
        // 0.85. After 0.75 the left arm rises to 150°, and after 1.3 to 170°, following the
        // projectile in drawMiddleScene.
        if (time < 1.6999999F) {
            thrower.rightArmAngle = (float) Math.sin(MathUtil.progress(time, 0.24999999F, 0.6F) * 3.1415927F) * 70.0F + 70.0F;
            if (time > 0.75F) {
                thrower.expression = Expression.Surprised;
                thrower.lookY = 0.6F;
                thrower.lookX = 0.6F;
                thrower.leftArmAngle = MathUtil.lerp(18.0F, 150.0F, MathUtil.progress(ctx.time, 0.85F, 0.25F));
                thrower.leftArmReach = 1.2F;
            }
            if (time > 1.3F) {
                thrower.leftArmAngle = MathUtil.lerp(150.0F, 170.0F, MathUtil.progress(ctx.time, 1.3F, 0.2F));
            }
        } else {
            thrower.expression = Expression.Happy;
            thrower.mouthOpen = 0.5F;
        }
        int peak = 0;
        int count = 0;
        // Each peak drives a 0.6 s window starting 0.25 s before it: 1.35–1.95, 2.05–2.65 and
        // 2.75–3.35. The first window overlaps the branch above and, running later, overrides its
        // right arm. The left arm's reach grows by 40° per peak, and the third peak also spins the
        // thrower a full turn.
        while (peak < 3) {
            float peakTime = MIDDLE_PEAKS[peak];
            int nextCount = count + 1;
            float t = MathUtil.progress(ctx.time, peakTime - 0.25F, 0.6F);
            if (t > 0.0F && t < 1.0F) {
                double arc = 3.1415927F * t;
                thrower.rightArmAngle = (float) Math.sin(arc) * 75.0F + 70.0F;
                thrower.leftArmAngle = (float) Math.sin(arc) * (count * 40.0F + 40.0F) + 18.0F;
                thrower.mouthOpen = 1.0F;
                if (count == 2) {
                    thrower.rotation = MathUtil.smoothStep(t) * 360.0F;
                }
            }
            peak++;
            count = nextCount;
        }
        Sprite listener = materials[3];
        listener.rightArmAngle = 60.0F;
        listener.lookY = 0.7F;
        if (time > 2.0F && time < 2.9F) {
            listener.expression = Expression.Normal;
        }
        if (time > 2.9F && time < 3.7F) {
            listener.expression = Expression.Surprised;
            float bend = listener.hop;
            // pulseFactor is added to the existing hop rather than replacing it, so it stacks with
            // any hop set earlier for member 3.
            listener.hop = DrawUtil.pulseFactor(ctx, 2.9F, 0.3F, barWidth * 0.25F) + bend;
        }
        Sprite jumper = materials[0];
        jumper.leftArmAngle = 10.0F;
        jumper.rightArmAngle = 10.0F;
        jumper.lookX = 0.0F;
        jumper.squash = 1.03F;
        // After 3.4, the time of the burst at its head, member 0 is Surprised until 3.9 and then
        // Angry. Shake, flush and half-closed eyes build from 3.8 over 1.8 s, and fumes from 4.6.
        if (time > 3.4F) {
            jumper.expression = time < 3.9F ? Expression.Surprised : Expression.Angry;
            float anger = MathUtil.progress(ctx.time, 3.8000002F, 1.7999998F);
            jumper.offsetX = (float) Math.sin(ctx.clock * 70.0F) * barWidth * 0.05F * anger;
            jumper.flush = anger;
            jumper.flush = anger;
            jumper.blink = anger * 0.4F;
            jumper.fumeAmount = MathUtil.progress(ctx.time, 4.6F, 0.5F);
        }
        // From 5.6 member 0 jumps (1.2 bar widths at the top of sin(π × t)) with both arms up. The
        // jump is added to the existing hop, and the screen shakes until 5.9.
        if (time > 5.6F) {
            float t = MathUtil.progress(ctx.time, 5.6F, 0.6F);
            float bend = jumper.hop;
            double arc = 3.1415927F * t;
            jumper.hop = Easing.mulAdd((float) Math.sin(arc), barWidth, 1.2F, bend);
            jumper.leftArmAngle = 160.0F;
            jumper.rightArmAngle = 160.0F;
            jumper.fumeAmount = 1.0F;
            jumper.squash = (float) Math.sin(arc) * 0.2F + 1.0F;
            if (time < 5.9F) {
                ctx.shake = 0.18F * barWidth;
            }
        }
        // From 5.85, when the sign appears in drawMiddleScene, member 3 raises both arms; its
        // wobble ramps from 6.45.
        if (time > 5.85F) {
            listener.leftArmAngle = 120.0F;
            listener.rightArmAngle = 120.0F;
            listener.expression = Expression.Happy;
            listener.wobble = MathUtil.progress(ctx.time, 6.45F, 0.2F);
        }
        Sprite walker = materials[1];
        walker.rightArmAngle = 70.0F;
        walker.lookY = 0.3F;
        // From 6.3 member 1 walks toward member 3. It stops (size(3) + size(1)) × 1.05 short of
        // member 3's home and bobs five times: |sin(5π × t)| reaches 0 five times over the eased
        // walk.
        if (time > 6.3F) {
            float t = MathUtil.smoothStep(MathUtil.progress(ctx.time, 6.3F, 1.0999998F));
            float startX = ctx.homeX(1);
            float targetX = ctx.homeX(3);
            float ownSpeed = ctx.size(1);
            walker.x = MathUtil.lerp(startX, targetX - (ctx.size(3) + ownSpeed) * 1.05F, t);
            walker.y = MathUtil.lerp(ctx.baseY(1), ctx.baseY(3), t);
            float bend = walker.hop;
            walker.hop = Math.abs((float) Math.sin(t * 3.1415927F * 5.0F)) * barWidth * 0.12F + bend;
            walker.lookY = 0.8F;
            walker.lookX = 1.0F;
            walker.rightArmAngle = 120.0F;
            walker.rightArmReach = 1.3F;
        }
        if (time > 7.5F) {
            walker.expression = Expression.Happy;
            walker.lookY = 0.0F;
            listener.expression = Expression.Surprised;
            listener.wobble = 0.0F;
        }
        // From 7.8 member 0 flies to member 3's home with a cubic x and an arc hop. Member 3 moves
        // beside the walker, half a size(1) left of it and 0.6 in front in y.
        if (time > 7.8F) {
            float t = MathUtil.progress(ctx.time, 7.8F, 0.35F);
            jumper.x = MathUtil.lerp(ctx.homeX(0), ctx.homeX(3), t * t * t);
            jumper.y = MathUtil.lerp(ctx.baseY(0), ctx.baseY(3), t);
            jumper.hop = (float) Math.sin(t * 3.1415927F) * barWidth * 0.8F;
            listener.x = MathUtil.lerp(ctx.homeX(3), walker.x - ctx.size(1) * 0.5F,
                    MathUtil.easeOut(MathUtil.progress(ctx.time, 7.8F, 0.25F)));
            listener.y = walker.y - 0.6F;
        }
        // From 8.4 the thrower moves to centerX at y 0 with a cubic fraction, and its spin is
        // reset to 0.
        if (time > 8.4F) {
            float t = MathUtil.progress(ctx.time, 8.4F, 0.45F);
            thrower.x = MathUtil.lerp(ctx.homeX(2), physics.centerX, t * t * t);
            thrower.y = MathUtil.lerp(ctx.baseY(2), 0.0F, t);
            thrower.squash = 0.88F;
            thrower.rightArmAngle = 140.0F;
            thrower.rotation = 0.0F;
            thrower.expression = Expression.Happy;
        }
        DrawUtil.applyEnding(8.1F, 0.5F, 2, ctx);
        // Set after applyEnding, so member 2 ends up hidden from 8.85 whatever that call sets;
        // drawMiddleScene stops its dot at the same time.
        if (time > 8.85F) {
            thrower.visible = false;
        }
    }

    /** Pose body of the finale phase. */
    private final void drawFinalePose(AnimationContext ctx) {
        float time = ctx.time;
        Sprite[] materials = ctx.characters;
        Physics physics = ctx.frame;
        float centerX = physics.centerX;
        float barWidth = physics.barWidth;
        // members 0 and 3 hop in turn on each beat
        for (int i = 0; i < 6; i++) {
            float beat = FINALE_BEATS[i];
            int member;
            if (i % 2 == 0) {
                member = 0;
            } else {
                member = 3;
            }
            float start = beat - 0.2F;
            float t = MathUtil.progress(ctx.time, start, 0.4F);
            if (!(t <= 0.0F) && !(t >= 1.0F)) {
                Sprite sprite = materials[member];
                float bend = sprite.hop;
                double arc = 3.1415927F * t;
                sprite.hop = Easing.mulAdd((float) Math.sin(arc), barWidth, 0.5F, bend);
                materials[member].squash = (float) Math.sin(arc) * 0.15F + 1.0F;
                // Member 3's three beats differ: beat 1 spins 360°; beat 3 adds the same hop a
                // second time, so its peak is twice as high; beat 5 flips −540° while looking
                // right.
                if (member == 3) {
                    if (i != 1) {
                        if (i != 3) {
                            if (i == 5) {
                                Sprite flipper = materials[member];
                                flipper.lookX = 1.0F;
                                flipper.rotation = MathUtil.smoothStep(t) * -540.0F;
                            }
                        } else {
                            Sprite bouncer = materials[member];
                            float lift = bouncer.hop;
                            bouncer.hop = Easing.mulAdd((float) Math.sin(arc), barWidth, 0.5F, lift);
                        }
                    } else {
                        materials[member].rotation = MathUtil.smoothStep(t) * 360.0F;
                    }
                    materials[member].expression = Expression.Happy;
                }
            }
        }
        // Same pose as drawFrame computes for the projectile, so the gaze below tracks what is
        // drawn.
        long pose = interpolatePose(ctx, time).packed;
        if (time < 5.2F) {
            // Before 5.2 members 0 and 2 follow the object with their eyes. lookX is dx over 3 bar
            // widths, clamped to ±1: dx of 1.5 bar widths gives 0.5. lookY is biased by +2 bar
            // widths before the same scaling.
            int[] watchers = {0, 2};
            for (int i = 0; i < 2; i++) {
                int member = watchers[i];
                Sprite sprite = materials[member];
                float dx = Float.intBitsToFloat((int) (pose >> 32)) - materials[member].x;
                float range = barWidth * 3.0F;
                sprite.lookX = RangesKt.coerceIn(dx / range, -1.0F, 1.0F);
                materials[member].lookY = RangesKt.coerceIn(
                        (barWidth * 2.0F + (Float.intBitsToFloat((int) (pose & 0xffffffffL)) - physics.baselineY)) / range,
                        -1.0F, 1.0F);
            }
        }
        // Member 2's arm stays near 150° with a ±10° sway, mouth open and body rocking ±6° in
        // every frame of the finale.
        materials[2].rightArmAngle = (float) Math.sin(ctx.clock * 3.0F) * 10.0F + 150.0F;
        Sprite catcher = materials[2];
        catcher.mouthOpen = 1.0F;
        catcher.rotation = (float) Math.sin(ctx.clock * 1.4F) * 6.0F;
        Sprite target = materials[1];
        // Multiplies instead of assigning, so each call scales whatever squash member 1 already
        // has by 0.94. The windows below then reassign it at 5.2–5.7 and 6.75–7.0.
        target.squash *= 0.94F;
        // Member 1's states run in sequence: before 2.9 its fill rises; at 2.9–3.25 it hops in
        // surprise; to 5.25 the fill refills from 3.3; to 5.6 it is half transparent; after that
        // it reddens and fumes, turning Angry after 5.8.
        if (time < 2.9F) {
            target.opacity = 1.0F;
            float base = (float) Math.sin(ctx.clock * 2.4F) * 0.22F + 0.45F;
            target.fillLevel = MathUtil.progress(ctx.time, 2.0F, 0.9F) * 0.8F + base;
        } else if (time < 3.25F) {
            target.expression = Expression.Surprised;
            float bend = target.hop;
            target.hop = DrawUtil.pulseFactor(ctx, 2.9F, 0.3F, barWidth * 0.3F) + bend;
        } else if (time < 5.25F) {
            target.opacity = 1.0F;
            float base = MathUtil.progress(ctx.time, 3.3000002F, 1.0F) * 0.35F;
            target.fillLevel = (float) Math.sin(ctx.clock * 2.4F) * 0.15F + base;
        } else if (time < 5.6F) {
            target.opacity = 0.55F;
        } else {
            target.flush = MathUtil.progress(ctx.time, 5.6F, 0.8F);
            target.fumeAmount = MathUtil.progress(ctx.time, 6.1F, 0.3F);
            target.expression = time > 5.7999997F ? Expression.Angry : Expression.Surprised;
            target.lookX = 1.0F;
        }
        if (time > 5.2F && time < 5.7F) {
            target.squash = 1.0F - (float) Math.sin(MathUtil.progress(ctx.time, 5.2F, 0.25F) * 3.1415927F) * 0.08F;
        }
        // From 6.35 member 1 hops, the hop stopping at 6.75 where the landing squash and shake
        // take over. The shake decays as exp(−5 × (time − 6.75)), and member 1 slides 0.6 of its
        // size to the right over 0.35 s.
        if (time > 6.35F) {
            float bend = target.hop;
            float hop = DrawUtil.pulseFactor(ctx, 6.35F, 0.7F, barWidth * 0.9F);
            target.hop = bend + (!(time < 6.75F) ? 0.0F : hop);
            if (time > 6.75F && time < 7.0F) {
                target.squash = 1.0F - (float) Math.sin(MathUtil.progress(ctx.time, 6.75F, 0.25F) * 3.1415927F) * 0.3F;
            }
            if (time > 6.75F) {
                ctx.shake = 0.32F * barWidth * (float) Math.exp(-(time - 6.75F) * 5.0F);
            }
            float startX = ctx.homeX(1);
            float shift = ctx.size(1) * 0.6F;
            target.x = MathUtil.progress(ctx.time, 6.35F, 0.35F) * shift + startX;
        }
        Sprite pointer = materials[3];
        // From 5.45 to 6.75 member 3 points its left arm at member 0's center, looking up and to
        // the side.
        if (time > 5.45F && time < 6.75F) {
            pointer.leftArmAngle = CharacterRenderer.getAngle(pointer, -1, ctx.centerOf(0), ctx.size(3),
                    physics.baselineY, ctx.clock);
            pointer.leftArmReach = 1.25F;
            pointer.wobble = MathUtil.progress(ctx.time, 5.7F, 0.2F);
            pointer.lookY = -1.0F;
            pointer.lookX = 0.5F;
            pointer.expression = Expression.Normal;
        }
        Sprite accuser = materials[0];
        // From 5.9 to 6.75 member 0 gets alarmed and angry and advances 45% of the way toward
        // member 3's home by 6.6.
        if (time > 5.9F && time < 6.75F) {
            accuser.alarm = MathUtil.progress(ctx.time, 5.9F, 0.15F);
            accuser.expression = Expression.Angry;
            accuser.flush = MathUtil.progress(ctx.time, 6.0F, 0.3F);
            accuser.fumeAmount = MathUtil.progress(ctx.time, 6.1F, 0.2F);
            accuser.x = MathUtil.lerp(ctx.homeX(0), MathUtil.lerp(ctx.homeX(0), ctx.homeX(3), 0.45F),
                    MathUtil.smoothStep(MathUtil.progress(ctx.time, 6.2F, 0.4F)));
            accuser.lookX = 1.0F;
        }
        // From 6.75 members 0 and 3 are flung toward centerX, to either side by sign, with a 2.1
        // bar width arc. They spin 1080° (three turns), each in its own direction, and alarm,
        // fumes and wobble are cleared. Member 0 starts from the same 45% point it reached above,
        // so its x does not jump.
        if (time >= 6.75F) {
            float t = MathUtil.progress(ctx.time, 6.75F, 0.6F);
            FloatPair[] pairs = new FloatPair[2];
            pairs[0] = new FloatPair(0, -1.0F);
            pairs[1] = new FloatPair(3, 1.0F);
            for (FloatPair pair : (List<FloatPair>) Lists.listOf(pairs)) {
                int index = ((Number) pair.first).intValue();
                float sign = ((Number) pair.second).floatValue();
                float fromX = index == 0 ? MathUtil.lerp(ctx.homeX(0), ctx.homeX(3), 0.45F) : ctx.homeX(3);
                materials[index].x = MathUtil.lerp(fromX, Easing.mulAdd(sign, barWidth, 0.7F, centerX), MathUtil.easeOut(t));
                materials[index].y = MathUtil.lerp(ctx.baseY(index), 0.0F, t);
                materials[index].hop = (float) Math.sin(3.1415927F * t) * barWidth * 2.1F;
                materials[index].rotation = MathUtil.easeOut(t) * (sign * 1080.0F);
                materials[index].expression = Expression.Dizzy;
                Sprite sprite = materials[index];
                sprite.alarm = 0.0F;
                sprite.fumeAmount = 0.0F;
                sprite.wobble = 0.0F;
            }
        }
        // From 6.9 member 2 runs to 1.4 bar widths right of centerX with three hops (|sin(3π ×
        // p)|). From 7.35 it slides back to centerX with a cubic fraction while turning to −200°.
        if (time > 6.9F) {
            Sprite runner = materials[2];
            float startX = ctx.homeX(2);
            float offset = barWidth * 1.4F;
            runner.x = MathUtil.lerp(startX, centerX + offset, MathUtil.smoothStep(MathUtil.progress(ctx.time, 6.9F, 0.45F)));
            materials[2].y = MathUtil.lerp(ctx.baseY(2), 0.0F, MathUtil.progress(ctx.time, 6.9F, 0.45F));
            Sprite hopper = materials[2];
            float bend = hopper.hop;
            hopper.hop = Math.abs((float) Math.sin(MathUtil.progress(ctx.time, 6.9F, 0.45F) * 3.1415927F * 3.0F)) * barWidth
                    * 0.2F + bend;
            if (time > 7.35F) {
                Sprite slider = materials[2];
                float t = MathUtil.progress(ctx.time, 7.35F, 0.2F);
                slider.x = MathUtil.lerp(offset + centerX, centerX, t * t * t);
                materials[2].rotation = MathUtil.progress(ctx.time, 7.35F, 0.2F) * -200.0F;
                materials[2].expression = Expression.Surprised;
            }
        }
        // The ending starts at 7.5, after the slide begins and before totalTime 8.2.
        DrawUtil.applyEnding(7.5F, 0.6F, -1, ctx);
    }

    @Override
    public final float[] getStages() {
        // Each phase returns its shared static array itself. A caller that writes into the result
        // changes that phase's tables for every user, and for the finale also the beat timing.
        switch (this.phase) {
            case 0:
                return OPENING_STAGES;
            case 1:
                return MIDDLE_STAGES;
            default:
                return FINALE_STAGES;
        }
    }

    @Override
    public final float totalTime() {
        // Total lengths exceed the outro start passed to drawOutro in each phase (9.2, 8.1, 7.3),
        // leaving time for the outro to play.
        switch (this.phase) {
            case 0:
                return 10.0F;
            case 1:
                return 9.2F;
            default:
                return 8.2F;
        }
    }

    @Override
    public final float[] getBounds() {
        // Each phase returns its static two-element array directly; the same sharing as in
        // getStages applies.
        switch (this.phase) {
            case 0:
                return OPENING_BOUNDS;
            case 1:
                return MIDDLE_BOUNDS;
            default:
                return FINALE_BOUNDS;
        }
    }
}
