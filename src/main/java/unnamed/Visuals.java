/*
 * Draws the animated visual effects: glows, rising sparks, bursts, star dots, ripples, blooms,
 * edge glows, flashes and speech-bubble glints. A static initializer builds unit-sized shared
 * shapes once, and the draw methods later place them by translating, rotating and scaling the
 * canvas transform instead of rebuilding them. Points and sizes travel as longs with the x or
 * width float bits in the high 32 bits and y or height in the low 32. Every transform change sits
 * between a save() and a restore in a finally or catch, and the saved size is put back on the draw
 * context so later draws start from the previous state.
 */
package unnamed;

import java.util.List;
import kotlin.internal.ProgressionUtilKt;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;

/**
 * Holds only static members, so it is used through its static methods and the shared shape fields
 * and never needs an instance.
 */
public abstract class Visuals {
    /**
     * Ten-point star on the unit circle with its first tip at (0, -1); drawDot scales it so the
     * tips land at the requested size.
     */
    public static final PathBuilder starShape;
    /**
     * Unit-sized wing outline that drawBadge fills and outlines after scaling it by size.
     */
    public static final PathBuilder wingShape;
    /**
     * Closed ring of 28 alternating long and short spikes that drawBurst and drawBloom scale and
     * rotate.
     */
    public static final PathBuilder petalRing;
    /**
     * Symmetric closed outline running from (0, -1) down to (0, 1), widest at x = ±0.7.
     */
    public static final PathBuilder diamondShape;
    /**
     * Open spiral polyline that grows from radius 0.1 to radius 1.0.
     */
    public static final PathBuilder spiralShape;

    static {
        // Ten-point star alternating between the outer and inner radius
        PathBuilder star = PathFactory.create();
        // Counter for the spiral loop further down, which steps it from 0 to 48.
        int spiralPoint = 0;
        for (int point = 0; point < 10; point++) {
            float radius;
            // Even points are tips at the full radius and odd points are notches, so tips and
            // notches alternate around the ring.
            if (point % 2 == 0) {
                radius = 1.0F;
            } else {
                radius = 0.48F;
            }
            // Points are 36° (π/5) apart, starting at -90°; point 0 lands at (0, -1) and point 1
            // at radius 0.48 and -54° lands at about (0.282, -0.388).
            double angle = point * 3.1415927F / 5.0F + -1.5707964F;
            float x = (float) Math.cos(angle) * radius;
            float y = radius * (float) Math.sin(angle);
            // The first point starts the contour and each later point extends it; close() then
            // joins the tenth point back to the first.
            if (point == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
        starShape = star;
        PathBuilder wing = PathFactory.create();
        wing.moveTo(0.0F, 0.9F);
        // The two cubics are mirror images in x, one from (0, 0.9) up to (0, -0.42) on the left
        // and one back down on the right, so the outline is symmetric about the y axis.
        wing.cubicTo(-1.25F, 0.05F, -0.8F, -1.0F, 0.0F, -0.42F);
        wing.cubicTo(0.8F, -1.0F, 1.25F, 0.05F, 0.0F, 0.9F);
        wing.close();
        wingShape = wing;
        // Jagged ring whose spikes get a small pseudo-random length
        PathBuilder ring = PathFactory.create();
        // 28 points at π/14 steps cover one full turn; the even points form the long spikes.
        for (int point = 0; point < 28; point++) {
            float jitter;
            float base;
            if (point % 2 == 0) {
                // The noise seeds are offset (point + 2000 for spikes, point + 2100 for notches),
                // so each point gets a fixed jitter and the ring looks the same every run.
                jitter = MathUtil.noise(point + 2000) * 0.12F;
                base = 0.88F;
            } else {
                jitter = MathUtil.noise(point + 2100) * 0.08F;
                base = 0.55F;
            }
            // The spike radius is 0.88 plus noise scaled by 0.12, and the notch radius is 0.55
            // plus noise scaled by 0.08.
            float radius = jitter + base;
            double angle = point * 3.1415927F / 14.0F;
            float x = (float) Math.cos(angle) * radius;
            float y = radius * (float) Math.sin(angle);
            if (point == 0) {
                ring.moveTo(x, y);
            } else {
                ring.lineTo(x, y);
            }
        }
        ring.close();
        petalRing = ring;
        PathBuilder diamond = PathFactory.create();
        // Four cubics meet at (0, -1), (0.7, 0.3), (0, 1) and (-0.7, 0.3); each later control
        // point mirrors an earlier one, so both halves match.
        diamond.moveTo(0.0F, -1.0F);
        diamond.cubicTo(0.2F, -0.6F, 0.7F, -0.1F, 0.7F, 0.3F);
        diamond.cubicTo(0.7F, 0.75F, 0.35F, 1.0F, 0.0F, 1.0F);
        diamond.cubicTo(-0.35F, 1.0F, -0.7F, 0.75F, -0.7F, 0.3F);
        diamond.cubicTo(-0.7F, -0.1F, -0.2F, -0.6F, 0.0F, -1.0F);
        diamond.close();
        diamondShape = diamond;
        PathBuilder teardrop = PathFactory.create();
        teardrop.moveTo(0.0F, 0.0F);
        teardrop.cubicTo(0.55F, -0.25F, 0.5F, -0.8F, 0.0F, -1.0F);
        teardrop.cubicTo(-0.5F, -0.8F, -0.55F, -0.25F, 0.0F, 0.0F);
        teardrop.close();
        // Open spiral of 49 points
        PathBuilder spiral = PathFactory.create();
        while (true) {
            // fraction runs from 0 at the first point to 1 at the last, across 49 points (0
            // through 48).
            float fraction = spiralPoint / 48.0F;
            // The radius grows linearly from 0.1 to 1.0; at point 24, fraction is 0.5, so the
            // radius is 0.55.
            float radius = fraction * 0.9F + 0.1F;
            // The total sweep is 3.6π, or 1.8 turns; at point 24 the angle is 1.8π.
            double angle = 3.6F * fraction * 3.1415927F;
            float x = (float) Math.cos(angle) * radius;
            float y = radius * (float) Math.sin(angle);
            if (spiralPoint == 0) {
                spiral.moveTo(x, y);
            } else {
                spiral.lineTo(x, y);
            }
            // The exit check comes after drawing, so point 48 is included; the spiral path is left
            // open with no close() call.
            if (spiralPoint == 48) {
                break;
            }
            spiralPoint++;
        }
        spiralShape = spiral;
    }

    /**
     * Draws a soft round glow; drawShadow forwards to it with the first two arguments swapped.
     */
    public static final void drawGlow(float radius, float alpha, long center, long color, DrawScopeCanvas canvas) {
        // Near-invisible glows are skipped completely; this threshold is the same one drawPulse
        // and drawBadge use.
        if (alpha <= 0.01F) {
            return;
        }
        // Three gradient stops: full alpha at the centre, 35% of that alpha at 0.35 of the radius,
        // and fully transparent at the rim.
        FloatPair[] stops = new FloatPair[3];
        Float start = 0.0F;
        long innerColor = ColorValue.withAlpha(alpha, color);
        ColorValue inner = new ColorValue(innerColor);
        stops[0] = new FloatPair(start, inner);
        Float middle = 0.35F;
        long middleColor = ColorValue.withAlpha(alpha * 0.35F, color);
        ColorValue middleValue = new ColorValue(middleColor);
        stops[1] = new FloatPair(middle, middleValue);
        Float end = 1.0F;
        ColorValue transparent = new ColorValue(0L);
        stops[2] = new FloatPair(end, transparent);
        // The same radius is used for the gradient and for the circle, so the colour reaches
        // transparent exactly at the circle's edge.
        DrawScopeCanvas.drawCircleBrush(canvas, Gradients.radial(stops, center, radius), radius, center, 0.0F, null, 56);
    }

    /**
     * Draws seven drifting sparks across the whole canvas; where each one sits depends only on
     * time, seed and scale, so redrawing with the same values gives the same frame.
     */
    public static final void drawSparks(DrawScopeCanvas canvas, float time, int seed, float scale) {
        // The canvas size is packed with the width float in the high 32 bits and the height float
        // in the low 32 bits.
        float width = Float.intBitsToFloat((int) (canvas.getSize() >> 32));
        float height = Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL));
        for (int spark = 0; spark < 7; spark++) {
            float radius = Easing.randomScaled(9.0F, 3.0F, scale, seed, spark);
            // Each spark gets its own speed, noise times 4 plus 2, multiplied by time and scale,
            // so travel grows steadily as time advances.
            float travel = (MathUtil.noise(spark * 3 + seed) * 4.0F + 2.0F) * (time * scale);
            // Sparks rise and wrap around once they leave the top edge
            float y = height + radius
                    - MathUtil.wrap(MathUtil.noise(spark * 7 + seed) * height * 1.3F + travel, radius * 2.0F + 1.3F * height);
            // The base x is a fixed fraction of the canvas width, picked by a per-spark noise seed
            // (spark * 11 + seed).
            float baseX = MathUtil.noise(spark * 11 + seed) * width;
            ColorValue[] colors = new ColorValue[3];
            float index = spark;
            float x = Easing.mulAdd((float) Math.sin(time * 0.4F + index), scale, 6.0F, baseX);
            // The sine term is mapped from [-1, 1] into [0, 1], so alpha pulses between 0.12 and
            // 0.26.
            float alpha = ((float) Math.sin(index * 1.9F + 0.8F * time) + 1.0F) / 2.0F * 0.14F + 0.12F;
            long innerColor = ColorValue.withAlpha(alpha, -4294967296L);
            colors[0] = new ColorValue(innerColor);
            long middleColor = ColorValue.withAlpha(0.4F * alpha, -4294967296L);
            colors[1] = new ColorValue(middleColor);
            colors[2] = new ColorValue(0L);
            List list = CollectionsKt.listOf(colors);
            // Packs (x, y) into the same layout as the canvas size: x bits high, y bits low.
            long center = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
            float sparkRadius;
            // The gradient and the circle share sparkRadius, so the gradient fades out at the
            // spark's edge.
            DrawScopeCanvas.drawCircleBrush(canvas, new RadialGradientBrush(list, null, center, sparkRadius = radius), sparkRadius,
                    (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL, 0.0F, null,
                    120);
            // A second, fainter circle at 92% of the radius, drawn at half the alpha with a
            // ParticleParams style instead of the null that the plain fills use.
            DrawScopeCanvas.drawCircleColor(canvas, -4294967296L, sparkRadius * 0.92F,
                    (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL, alpha * 0.5F,
                    new ParticleParams(scale * 0.5F, 0.0F, 0, 0, 30), 96);
        }
    }

    /**
     * Draws the animated burst: ray puffs with an offset under-layer, a central disc, five small
     * circles near the top, and two sparkles that change nine times per unit of time.
     */
    public static final void drawBurst(DrawScopeCanvas canvas, long center, float size, float time, float progress, float fade) {
        // Progress is clamped to [0, 1] before easeOutBack, so out-of-range progress cannot
        // overshoot further, and fade then feeds scaleOffset together with that eased value.
        float scale = Easing.scaleOffset(fade, 0.9F, 1.0F, MathUtil.easeOutBack(RangesKt.coerceIn(progress, 0.0F, 1.0F), 1.70158F));
        float opacity = 1.0F - fade;
        // Nothing is drawn once fade reaches 1 or the eased scale is not positive.
        if (!(opacity <= 0.0F) && !(scale <= 0.0F)) {
            float radius = 1.45F * size * scale;
            int sparkle = 0;
            // First pass: twelve puffs, 30° apart, that turn with time at 0.7 radians per time
            // unit, on an ellipse stretched 1.25 in x and 0.75 in y.
            for (int ray = 0; ray < 12; ray++) {
                float index = ray;
                float rayLength = Easing.scaleOffset((float) Math.sin(1.3F * index + 9.0F * time), 0.18F, 0.55F, radius);
                double angle = 0.7F * time + 6.2831855F * index / 12.0F;
                float x = (float) Math.cos(angle) * rayLength * 1.25F;
                float y = (float) Math.sin(angle) * rayLength * 0.75F;
                long xBits = Float.floatToRawIntBits(x);
                // The per-ray offset is packed with x in the high half and y in the low half, then
                // added to center.
                long position = BitPacker.add(center, Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32);
                float puffRadius = Easing.scaleOffset((float) Math.sin(index * 1.7F + time * 13.0F), 0.16F, 0.5F, size * scale);
                // Each puff is shifted down by 18% of its radius and drawn at 55% opacity in a
                // separate colour, so it shows beneath the second pass.
                DrawScopeCanvas.drawCircleColor(canvas, -23162599713538048L, puffRadius,
                        BitPacker.add(position,
                        (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(puffRadius * 0.18F) & 0xffffffffL),
                        opacity * 0.55F, null, 112);
            }
            // Second pass: it recomputes the same positions and radii as the first pass but with
            // no shift, and draws over it at 97% opacity.
            for (int ray = 0; ray < 12; ray++) {
                float index = ray;
                float rayLength = Easing.scaleOffset((float) Math.sin(index * 1.3F + time * 9.0F), 0.18F, 0.55F, radius);
                double angle = time * 0.7F + index * 6.2831855F / 12.0F;
                float x = (float) Math.cos(angle) * rayLength * 1.25F;
                float y = (float) Math.sin(angle) * rayLength * 0.75F;
                long position = BitPacker.add(center, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL);
                DrawScopeCanvas.drawCircleColor(canvas, -4294967296L, Easing.scaleOffset((float) Math.sin(index * 1.7F + time * 13.0F), 0.16F, 0.5F, size * scale), position,
                        opacity * 0.97F, null, 112);
            }
            // The central disc is 0.8 of the burst radius and is drawn after the rays so it covers
            // their inner ends.
            DrawScopeCanvas.drawCircleColor(canvas, -4294967296L, radius * 0.8F, center, opacity, null, 112);
            for (int eye = 0; eye < 5; eye++) {
                // The five angles are centred on -90° and spaced 0.5 radians apart (index 2 sits
                // straight up), each swaying ±0.2 radians with time.
                double angle = (float) Math.sin(3.0F * time + eye) * 0.2F + ((eye - 2) * 0.5F + -1.5707964F);
                float x = (float) Math.cos(angle) * radius * 0.5F;
                float y = (float) Math.sin(angle) * radius * 0.35F;
                long position = BitPacker.add(center, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL);
                float lift = -size * 0.05F;
                long liftBits = Float.floatToRawIntBits(lift);
                // lift is packed into both halves, so each circle moves by -0.05·size in both x
                // and y.
                DrawScopeCanvas.drawCircleColor(canvas, -4294967296L, 0.12F * size * scale, BitPacker.add(position, Float.floatToRawIntBits(lift) & 0xffffffffL | liftBits << 32),
                        opacity * 0.9F, null, 112);
            }
            float frame = time * 9.0F;
            // floor keeps frameProgress in [0, 1) even for negative time; for example, time -0.05
            // gives frame -0.45, index -1 and progress 0.55.
            int frameIndex = (int) (float) Math.floor(frame);
            float frameProgress = frame - frameIndex;
            for (; sparkle < 2; sparkle++) {
                // Two sparkles per frame get seeds 2·frameIndex and 2·frameIndex + 1, so
                // consecutive frames never reuse a seed; at time 1.0 the seeds are 18 and 19.
                int sparkleSeed = 2 * frameIndex + sparkle;
                double angle = MathUtil.noise(sparkleSeed + 4000) * 6.2831855F;
                float x = (float) Math.cos(angle) * radius * 1.1F;
                float y = (float) Math.sin(angle) * radius * 0.8F;
                long position = BitPacker.add(center,
                        (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL);
                // A second noise value picks the sparkle type: above 0.5 gives a star dot,
                // otherwise a petal ring.
                if (MathUtil.noise(sparkleSeed + 4100) > 0.5F) {
                    // The star grows with easeOutBack, turns 180° over the frame, and fades as
                    // frameProgress nears 1.
                    drawDot(canvas, position, MathUtil.easeOutBack(frameProgress, 1.70158F) * (0.22F * size) * opacity, frameProgress * 180.0F, (1.0F - frameProgress) * opacity);
                } else {
                    float ringScale = MathUtil.easeOutBack(frameProgress, 1.70158F) * (0.32F * size);
                    float rotation = 40.0F * frameProgress;
                    RenderContext context = canvas.getDrawContext();
                    // The context size is saved before save() so it can be restored with the
                    // canvas when the ring is done.
                    long previousSize = context.getSize();
                    context.getCanvas().save();
                    try {
                        Transform transform = (Transform) context.transform;
                        // Unpacks position and moves the origin there, so the unit ring is drawn
                        // around the sparkle.
                        transform.translate(Float.intBitsToFloat((int) (position >> 32)), Float.intBitsToFloat((int) (position & 0xffffffffL)));
                        transform.rotate(rotation, 0L);
                        transform.scale(0L, ringScale, ringScale);
                        PathBuilder ring = Visuals.petalRing;
                        float ringAlpha = (1.0F - frameProgress) * opacity;
                        // Outer ring layer first; the nested block below redraws the same path
                        // scaled to 55% in another colour on top.
                        DrawScopeCanvas.drawPathColor(canvas, ring, -48125108551680L, ringAlpha, null, 56);
                        RenderContext innerContext = canvas.getDrawContext();
                        long innerSize = innerContext.getSize();
                        innerContext.getCanvas().save();
                        try {
                            ((Transform) innerContext.transform).scale(0L, 0.55F, 0.55F);
                            DrawScopeCanvas.drawPathColor(canvas, ring, -4294967296L, ringAlpha, null, 56);
                        } finally {
                            // The inner block restores the canvas and then resets the size to the
                            // value saved just before its save().
                            innerContext.getCanvas().restore();
                            innerContext.setSize(innerSize);
                        }
                    } finally {
                        // Easing.restore receives the size saved before the outer save(), pairing
                        // it with that save on every exit path.
                        Easing.restore(context, previousSize);
                    }
                }
            }
        }
    }

    /**
     * Draws one starShape at center: a fill, an outlined pass, and a smaller highlight star, all
     * scaled so the tips sit at size.
     */
    public static final void drawDot(DrawScopeCanvas canvas, long center, float size, float rotation, float alpha) {
        // Skipped when alpha is at most 0.01 or size is not positive.
        if (!(alpha <= 0.01F) && !(size <= 0.0F)) {
            RenderContext context = canvas.getDrawContext();
            long previousSize = context.getSize();
            context.getCanvas().save();
            try {
                Transform transform = (Transform) context.transform;
                // The order is translate, then rotate, then scale, so the unit star is scaled and
                // turned around its own centre before it is placed at center.
                transform.translate(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 0xffffffffL)));
                transform.rotate(rotation, 0L);
                transform.scale(0L, size, size);
                PathBuilder star = Visuals.starShape;
                DrawScopeCanvas.drawPathColor(canvas, star, -48125108551680L, alpha, null, 56);
                // Second pass over the same star with a ParticleParams style in place of null,
                // drawn with the same alpha.
                DrawScopeCanvas.drawPathColor(canvas, star, -2921402395000832L, alpha, new ParticleParams(0.14F, 0.0F, 0, 1, 22), 48);
                // The highlight pivot is given in unit-shape coordinates, upper-left of the star's
                // centre.
                long highlightPivot = (long) Float.floatToRawIntBits(-0.18F) << 32 | Float.floatToRawIntBits(-0.28F) & 0xffffffffL;
                RenderContext innerContext = canvas.getDrawContext();
                long innerSize = innerContext.getSize();
                innerContext.getCanvas().save();
                try {
                    ((Transform) innerContext.transform).scale(highlightPivot, 0.45F, 0.45F);
                    DrawScopeCanvas.drawPathColor(canvas, star, -4294967296L, alpha * 0.55F, null, 56);
                } finally {
                    innerContext.getCanvas().restore();
                    innerContext.setSize(innerSize);
                }
            } finally {
                Easing.restore(context, previousSize);
            }
            return;
        }
    }

    /**
     * Draws image centred on pivot as a pop-in: it grows early in the animation, fades late, and
     * is rotated and scaled about pivot.
     */
    public static final void drawTrail(DrawScopeCanvas canvas, SelectionHandleInfo image, long pivot, float progress, float rotation, float strokeWidth) {
        // Outside the closed range [0, 1], nothing is drawn.
        if (0.0F <= progress && progress <= 1.0F) {
            // The scale comes from easeOutBack with overshoot 3.0 applied to MathUtil.progress
            // over the 0 to 0.35 window.
            float scale = MathUtil.easeOutBack(MathUtil.progress(progress, 0.0F, 0.35F), 3.0F);
            // alpha comes from MathUtil.progress over the window that starts at 0.7 with 0.3,
            // subtracted from 1.
            float alpha = 1.0F - MathUtil.progress(progress, 0.7F, 0.3F);
            RenderContext context = canvas.getDrawContext();
            long previousSize = context.getSize();
            context.getCanvas().save();
            try {
                Transform transform = (Transform) context.transform;
                // Rotation and scale both use pivot as their centre, so pivot stays fixed on
                // screen.
                transform.rotate(rotation, pivot);
                transform.scale(pivot, scale, scale);
                long imageSize = image.size;
                // image.size holds integer width and height in its two halves, read with a plain
                // (int) cast rather than as float bits.
                long halfWidthBits = Float.floatToRawIntBits((int) (imageSize >> 32) / 2.0F);
                // topLeft is pivot minus half the image size; for a 40×20 image it is pivot minus
                // (20, 10).
                long topLeft = BitPacker.subtract(pivot, Float.floatToRawIntBits((int) (imageSize & 0xffffffffL) / 2.0F) & 0xffffffffL | halfWidthBits << 32);
                // The first pass uses a ParticleParams style built from strokeWidth, and the plain
                // pass is drawn over it.
                DrawScopeCanvas.drawText(canvas, image, -60195787719573504L, topLeft, alpha, new ParticleParams(strokeWidth, 0.0F, 0, 1, 22), 176);
                DrawScopeCanvas.drawText(canvas, image, -48125108551680L, topLeft, alpha, null, 240);
            } finally {
                Easing.restore(context, previousSize);
            }
            return;
        }
    }

    /**
     * Draws six drops that fly out from center and fade together as progress runs from 0 to 1.
     */
    public static final void drawRipples(DrawScopeCanvas canvas, long center, float progress, float size, float spread) {
        if (0.0F <= progress && progress <= 1.0F) {
            float opacity = 1.0F - progress;
            for (int drop = 0; drop < 6; drop++) {
                // Even drops go in the positive x direction and odd drops in the negative, so the
                // spray splits to both sides.
                float direction = drop % 2 == 0 ? 1.0F : -1.0F;
                // The distance is (noise·0.9 + 0.5)·size·spread with the side's sign; seeds 1500
                // through 1505 keep each drop's distance fixed.
                float distance = (MathUtil.noise(drop + 1500) * 0.9F + 0.5F) * size * spread * direction;
                float x = MathUtil.easeOut(progress) * distance;
                // Passing -size gives rise the opposite sign to size.
                float rise = Easing.randomScaled(0.35F, 0.1F, -size, drop, 1510);
                // x and y share the same easeOut(progress) factor, so each drop moves along a
                // straight line from center.
                float y = MathUtil.easeOut(progress) * rise;
                long position = BitPacker.add(center, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL);
                // The base radius comes from a per-drop random scale (seed 1520) and is then
                // adjusted by progress through scaleOffset.
                float radius = Easing.scaleOffset(progress, 0.6F, 0.6F, Easing.randomScaled(0.14F, 0.1F, size, drop, 1520));
                DrawScopeCanvas.drawCircleColor(canvas, -4294967296L, radius, position, opacity * 0.55F, null, 112);
                // A second circle at the same position and radius, drawn with a ParticleParams
                // width of 2% of size at 30% opacity.
                DrawScopeCanvas.drawCircleColor(canvas, -4294967296L, radius, position, opacity * 0.3F, new ParticleParams(size * 0.02F, 0.0F, 0, 0, 30), 96);
            }
        }
    }

    /**
     * Draws a pair of small strokes, each ending in a dot, placed left and right of center; the
     * pair jitters quickly in x with time.
     */
    public static final void drawWings(DrawScopeCanvas canvas, long center, float size, float time, float alpha) {
        // Skipped when alpha is not positive.
        if (!(alpha <= 0.0F)) {
            for (int side = 0; side < 2; side++) {
                float index = side;
                // offset is -0.5 for side 0 and +0.5 for side 1, placing the bases at about
                // ±0.16·size from center.
                float offset = index - 0.5F;
                // The sin(40·time + index) term adds a fast horizontal jitter of up to 2% of size.
                long base = BitPacker.add(center,
                        (long) Float.floatToRawIntBits((float) Math.sin(40.0F * time + index) * size * 0.02F + offset * size * 0.32F)
                        << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL);
                // tilt is ±0.2; it leans each stroke's upper end outward by tilt·size·0.5, which
                // is 0.1·size.
                float tilt = offset * 0.4F;
                float negativeSize = -size;
                // Each stroke runs from 0.5·size above the base down to 0.12·size above it, with a
                // width of 9% of size.
                DrawScopeCanvas.drawLine(canvas, -216208653680640L,
                        BitPacker.add(base,
                        (long) Float.floatToRawIntBits(tilt * size * 0.5F) << 32
                        | Float.floatToRawIntBits(0.5F * negativeSize) & 0xffffffffL),
                        BitPacker.add(base,
                        (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(negativeSize * 0.12F) & 0xffffffffL),
                        size * 0.09F, alpha, 416);
                long tipXBits = Float.floatToRawIntBits(-tilt * size * 0.05F);
                // The dot of radius 0.055·size sits slightly below the base and is nudged the
                // other way from the tilt.
                DrawScopeCanvas.drawCircleColor(canvas, -216208653680640L, size * 0.055F,
                        BitPacker.add(base, Float.floatToRawIntBits(size * 0.02F) & 0xffffffffL | tipXBits << 32), alpha, null, 112);
            }
        }
    }

    /**
     * Same three-stop radial glow as drawGlow, but with 45% alpha at the middle stop and a
     * different final draw argument.
     */
    public static final void drawPulse(float radius, float alpha, long center, long color, DrawScopeCanvas canvas) {
        if (alpha <= 0.01F) {
            return;
        }
        FloatPair[] stops = new FloatPair[3];
        Float start = 0.0F;
        long innerColor = ColorValue.withAlpha(alpha, color);
        ColorValue inner = new ColorValue(innerColor);
        stops[0] = new FloatPair(start, inner);
        Float middle = 0.35F;
        long middleColor = ColorValue.withAlpha(alpha * 0.45F, color);
        ColorValue middleValue = new ColorValue(middleColor);
        stops[1] = new FloatPair(middle, middleValue);
        Float end = 1.0F;
        ColorValue transparent = new ColorValue(0L);
        stops[2] = new FloatPair(end, transparent);
        DrawScopeCanvas.drawCircleBrush(canvas, Gradients.radial(stops, center, radius), radius, center, 0.0F, null, 120);
    }

    /**
     * Draws seven wedge-shaped beams fanning out from center, each filled with a radial fade from
     * color to transparent at radius.
     */
    public static final void drawOrbit(DrawScopeCanvas canvas, long center, float radius, float time, long color, float alpha) {
        for (int beam = 0; beam < 7; beam++) {
            float index = beam;
            // The beams are spaced 2π/7 apart, drift at 0.05 radians per time unit, and each sways
            // ±0.3 radians with its own phase.
            float angle = (float) Math.sin(time * 0.3F + index) * 0.3F + (6.2831855F * index / 7.0F + 0.05F * time);
            // The half-width is 0.07 radians plus noise times 0.04, fixed per beam through seed
            // beam + 3000.
            float halfWidth = MathUtil.noise(beam + 3000) * 0.04F + 0.07F;
            // A new path is built for each beam, so beams never share geometry.
            PathBuilder path = PathFactory.create();
            int xBits = (int) (center >> 32);
            float centerX = Float.intBitsToFloat(xBits);
            int yBits = (int) (center & 0xffffffffL);
            // Each wedge is a triangle: from center to the point at angle - halfWidth on the
            // radius, then to angle + halfWidth, closed back to center.
            path.moveTo(centerX, Float.intBitsToFloat(yBits));
            float startOriginX = Float.intBitsToFloat(xBits);
            double startAngle = angle - halfWidth;
            float startX = (float) Math.cos(startAngle) * radius + startOriginX;
            float startOriginY = Float.intBitsToFloat(yBits);
            path.lineTo(startX, (float) Math.sin(startAngle) * radius + startOriginY);
            float endOriginX = Float.intBitsToFloat(xBits);
            double endAngle = angle + halfWidth;
            float endX = (float) Math.cos(endAngle) * radius + endOriginX;
            float endOriginY = Float.intBitsToFloat(yBits);
            path.lineTo(endX, (float) Math.sin(endAngle) * radius + endOriginY);
            path.close();
            ColorValue[] colors = new ColorValue[2];
            long beamColor = ColorValue.withAlpha(alpha, color);
            colors[0] = new ColorValue(beamColor);
            colors[1] = new ColorValue(0L);
            List list = CollectionsKt.listOf(colors);
            // The gradient is centred at center with the same radius as the wedge, so each beam
            // fades to nothing at its tip.
            DrawScopeCanvas.drawPathBrush(canvas, path, new RadialGradientBrush(list, null, center, radius), 0.0F, null, 60);
        }
    }

    /**
     * Draws wingShape scaled to size at center: a vertical gradient fill, a darker outline, and a
     * small oval highlight.
     */
    public static final void drawBadge(DrawScopeCanvas canvas, long center, float size, float alpha) {
        if (alpha <= 0.01F) {
            return;
        }
        RenderContext context = canvas.getDrawContext();
        long previousSize = context.getSize();
        context.getCanvas().save();
        try {
            Transform transform = (Transform) context.transform;
            // After this translate and scale, shape coordinates map one unit to size pixels around
            // center.
            transform.translate(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 0xffffffffL)));
            transform.rotate(0.0F, 0L);
            transform.scale(0L, size, size);
            PathBuilder wing = Visuals.wingShape;
            // The gradient spans y from -1 to 1 in shape units, the same span as the unit-sized
            // wing.
            DrawScopeCanvas.drawPathBrush(canvas, wing,
                    Gradients.vertical(CollectionsKt.listOf(new ColorValue[]{new ColorValue(-123510374531072L), new ColorValue(-196344429936640L)}), -1.0F, 1.0F, 8), alpha,
                    null, 56);
            DrawScopeCanvas.drawPathColor(canvas, wing, -15454417612439552L, alpha * 0.6F, new ParticleParams(0.1F, 0.0F, 0, 1, 22), 48);
            // The highlight oval is given in unit-shape coordinates at (-0.62, -0.55) with extent
            // (0.36, 0.22), toward the upper-left of the wing.
            DrawScopeCanvas.drawOvalColor(canvas, -4294967296L,
                    (long) Float.floatToRawIntBits(-0.62F) << 32 | Float.floatToRawIntBits(-0.55F) & 0xffffffffL,
                    (long) Float.floatToRawIntBits(0.36F) << 32 | 0xffffffffL & Float.floatToRawIntBits(0.22F),
                    alpha * 0.8F, null, 112);
        } finally {
            Easing.restore(context, previousSize);
        }
    }

    /**
     * Draws the bloom for progress in [0, 1]: a fading pulse, a turning petal ring, an expanding
     * outline circle, and eight star dots that spread out and sink.
     */
    public static final void drawBloom(DrawScopeCanvas canvas, long center, float progress, float size) {
        if (0.0F <= progress && progress <= 1.0F) {
            // opacity falls linearly; at progress 0.5 it is 0.5, so the pulse alpha is 0.45.
            float opacity = 1.0F - progress;
            drawPulse(Easing.scaleOffset(progress, 2.0F, 1.2F, size), opacity * 0.9F, center, -4294967296L, canvas);
            // The base scale starts near 0.5·size and grows through easeOutBack over the 0 to 0.35
            // window of progress.
            float baseScale = (MathUtil.easeOutBack(MathUtil.progress(progress, 0.0F, 0.35F), 1.70158F) * 0.9F + 0.5F) * size;
            // During the second half of progress, the ring shrinks by up to 40% of the base scale.
            float ringScale = (1.0F - MathUtil.progress(progress, 0.5F, 0.5F) * 0.4F) * baseScale;
            // The ring fades over the window that starts at 0.45 of progress with 0.4.
            float ringAlpha = 1.0F - MathUtil.progress(progress, 0.45F, 0.4F);
            float rotation = 25.0F * progress;
            RenderContext context = canvas.getDrawContext();
            long previousSize = context.getSize();
            context.getCanvas().save();
            try {
                Transform transform = (Transform) context.transform;
                transform.translate(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 0xffffffffL)));
                transform.rotate(rotation, 0L);
                transform.scale(0L, ringScale, ringScale);
                PathBuilder ring = Visuals.petalRing;
                DrawScopeCanvas.drawPathColor(canvas, ring, -48125108551680L, ringAlpha, null, 56);
                DrawScopeCanvas.drawPathColor(canvas, ring, -2419995027963904L, ringAlpha, new ParticleParams(0.07F, 0.0F, 0, 1, 22), 48);
                RenderContext innerContext = canvas.getDrawContext();
                long innerSize = innerContext.getSize();
                innerContext.getCanvas().save();
                try {
                    ((Transform) innerContext.transform).scale(0L, 0.62F, 0.62F);
                    DrawScopeCanvas.drawPathColor(canvas, ring, -4294967296L, ringAlpha, null, 56);
                } finally {
                    innerContext.getCanvas().restore();
                    innerContext.setSize(innerSize);
                }
            } catch (Throwable throwable) {
                Easing.restore(context, previousSize);
                throw throwable;
            }
            // Puts back the canvas state and the size saved before save(), so the ring's transform
            // does not apply to the circle and stars below.
            context.getCanvas().restore();
            context.setSize(previousSize);
            float fadeOut;
            // The outline circle grows from 0.5·size to about 3.1·size as easeOut(progress) goes
            // from 0 to 1.
            DrawScopeCanvas.drawCircleColor(canvas, -4294967296L, (MathUtil.easeOut(progress) * 2.6F + 0.5F) * size, center, opacity * 0.75F,
                    new ParticleParams(Easing.mulAdd(size, 0.06F, fadeOut = opacity, 1.0F), 0.0F, 0, 0, 30), 96);
            for (int star = 0; star < 8; star++) {
                // The stars are 45° apart, starting at 0.4 radians, each with up to 0.5 radians of
                // fixed noise jitter.
                float angle = MathUtil.noise(star + 900) * 0.5F + (star * 6.2831855F / 8.0F + 0.4F);
                float distance = Easing.randomScaled(0.4F, 0.8F, (MathUtil.easeOut(progress) * 2.2F + 0.6F) * size, star, 910);
                double starAngle = angle;
                float x = (float) Math.cos(starAngle) * distance;
                // Stars drift downwards as the bloom progresses
                float y = size * 1.2F * progress * progress + (float) Math.sin(starAngle) * distance;
                // Even stars spin one way and odd stars the other, each turning 360° over the full
                // progress.
                drawDot(canvas, BitPacker.add(center, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL),
                        Easing.scaleOffset(progress, 0.5F, 1.0F, Easing.randomScaled(0.06F, 0.14F, size, star, 920)), 360.0F * progress * (star % 2 == 0 ? 1.0F : -1.0F),
                        fadeOut);
            }
        }
    }

    /**
     * Draws an edge highlight at position: five radial glows stepping along the line toward the
     * canvas centre and beyond, plus a thin horizontal band.
     */
    public static final void drawBorder(DrawScopeCanvas canvas, long position, long color, float alpha) {
        // Nothing is drawn when alpha is at most 0.01 or position lies outside the canvas's closed
        // bounds in either axis.
        if (!(alpha <= 0.01F)) {
            float width = Float.intBitsToFloat((int) (canvas.getSize() >> 32));
            int xBits = (int) (position >> 32);
            float x = Float.intBitsToFloat(xBits);
            if (0.0F <= x && x <= width) {
                float height = Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL));
                int yBits = (int) (position & 0xffffffffL);
                float y = Float.intBitsToFloat(yBits);
                if (0.0F <= y && y <= height) {
                    float halfWidth = Float.intBitsToFloat((int) (canvas.getSize() >> 32)) / 2.0F;
                    float halfHeight = Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL)) / 2.0F;
                    long halfWidthBits = Float.floatToRawIntBits(halfWidth);
                    // towardCenter is the vector from position to the canvas centre; on a 400×800
                    // canvas with position (0, 400), it is (200, 0).
                    long towardCenter = BitPacker.subtract(Float.floatToRawIntBits(halfHeight) & 0xffffffffL | halfWidthBits << 32, position);
                    // Pairs of (distance along the line to the center, radius relative to the height)
                    float[] glows = {0.35F, 0.05F, 0.7F, 0.11F, 1.05F, 0.03F, 1.35F, 0.16F, 1.7F, 0.06F};
                    int index = 0;
                    // This gives 8, the last even index below 10, so the loop reads the five pairs
                    // at indices 0, 2, 4, 6 and 8.
                    int last = ProgressionUtilKt.getProgressionLastElement(0, 9, 2);
                    if (last >= 0) {
                        while (true) {
                            // Scale factors above 1 place a glow past the centre; in the example
                            // above, the first glow sits at (70, 400) with radius 0.05·800 = 40.
                            long glowCenter = BitPacker.add(position, BitPacker.scale(glows[index], towardCenter));
                            float glowRadius = Float.intBitsToFloat((int) (canvas.getSize() & 0xffffffffL)) * glows[index + 1];
                            ColorValue[] colors = new ColorValue[3];
                            // The centre stop is faint (2%) and the middle stop brighter (14%), so
                            // each glow is brightest partway out from its centre.
                            long innerColor = ColorValue.withAlpha(0.02F * alpha, color);
                            colors[0] = new ColorValue(innerColor);
                            long middleColor = ColorValue.withAlpha(0.14F * alpha, color);
                            colors[1] = new ColorValue(middleColor);
                            colors[2] = new ColorValue(0L);
                            List list = CollectionsKt.listOf(colors);
                            float radius;
                            DrawScopeCanvas.drawCircleBrush(canvas, new RadialGradientBrush(list, null, glowCenter, radius = glowRadius), radius, glowCenter, 0.0F, null, 56);
                            if (index == last) {
                                break;
                            }
                            index += 2;
                        }
                    }
                    // The band's gradient runs transparent, then 35% alpha, then transparent, so
                    // it is brightest at position's x.
                    ColorValue[] lineColors = new ColorValue[3];
                    lineColors[0] = new ColorValue(0L);
                    long lineColor = ColorValue.withAlpha(alpha * 0.35F, color);
                    lineColors[1] = new ColorValue(lineColor);
                    lineColors[2] = new ColorValue(0L);
                    List lineList = CollectionsKt.listOf(lineColors);
                    float startX = Float.intBitsToFloat(xBits) - Float.intBitsToFloat((int) (canvas.getSize() >> 32)) * 0.35F;
                    float centerX = Float.intBitsToFloat(xBits);
                    // The gradient spans ±35% of the canvas width around x; with width 400 it runs
                    // from x - 140 to x + 140.
                    GradientBrush brush = Gradients.horizontal(lineList, startX, Float.intBitsToFloat((int) (canvas.getSize() >> 32)) * 0.35F + centerX);
                    float left = Float.intBitsToFloat(xBits) - Float.intBitsToFloat((int) (canvas.getSize() >> 32)) * 0.35F;
                    float top = Float.intBitsToFloat(yBits) - 1.5F;
                    // The rectangle is 0.7·width wide and 3 pixels tall, with its top 1.5 above y,
                    // so it is centred on position.
                    DrawScopeCanvas.drawRectBrush(canvas, brush, (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (canvas.getSize() >> 32)) * 0.7F) << 32
                            | Float.floatToRawIntBits(3.0F) & 0xffffffffL, 0.0F, null, 14, 56);
                }
            }
        }
    }

    /**
     * Draws a plus-shaped flash at center: a soft glow, a horizontal and a vertical stroke, and a
     * central dot.
     */
    public static final void drawFlash(float size, float alpha, long center, long color, DrawScopeCanvas canvas) {
        // Skipped when alpha is at most 0.01 or size is not positive.
        if (!(alpha <= 0.01F) && !(size <= 0.0F)) {
            ColorValue[] colors = new ColorValue[2];
            long glowColor = ColorValue.withAlpha(0.45F * alpha, color);
            colors[0] = new ColorValue(glowColor);
            colors[1] = new ColorValue(0L);
            List list = CollectionsKt.listOf(colors);
            // The glow reaches 1.6·size at 45% of alpha; with size 10 its radius is 16.
            float glowRadius = size * 1.6F;
            DrawScopeCanvas.drawCircleBrush(canvas, new RadialGradientBrush(list, null, center, glowRadius), glowRadius, center, 0.0F, null, 120);
            // The strokes are 0.28·size wide; with size 10 they are 2.8 wide and the dot is 0.7 ×
            // 2.8 = 1.96 in radius.
            float strokeWidth = size * 0.28F;
            int xBits = (int) (center >> 32);
            float left = Float.intBitsToFloat(xBits) - size;
            int yBits = (int) (center & 0xffffffffL);
            float centerY = Float.intBitsToFloat(yBits);
            long horizontalStart = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
            float right = Float.intBitsToFloat(xBits) + size;
            float rightY = Float.intBitsToFloat(yBits);
            long rightBits = Float.floatToRawIntBits(right);
            // The horizontal stroke runs from x - size to x + size at center's y.
            DrawScopeCanvas.drawLine(canvas, color, horizontalStart, Float.floatToRawIntBits(rightY) & 0xffffffffL | rightBits << 32, strokeWidth, alpha, 416);
            float centerX = Float.intBitsToFloat(xBits);
            float top = Float.intBitsToFloat(yBits) - size;
            long verticalStart = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
            float bottomX = Float.intBitsToFloat(xBits);
            float bottom = Float.intBitsToFloat(yBits) + size;
            // The vertical stroke runs from y - size to y + size at center's x.
            DrawScopeCanvas.drawLine(canvas, color, verticalStart,
                    (long) Float.floatToRawIntBits(bottomX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL,
                    strokeWidth, alpha, 416);
            DrawScopeCanvas.drawCircleColor(canvas, -4294967296L, strokeWidth * 0.7F, center, alpha, null, 112);
        }
    }

    /**
     * Draws image inside a pill-shaped frame that has a tail pointing toward center; it pops in
     * with overshoot, drifts upward and fades out.
     */
    public static final void drawGlint(DrawScopeCanvas canvas, long center, SelectionHandleInfo image, float progress, float size) {
        long imageSize = image.size;
        // Unlike drawTrail and drawBloom, both ends are excluded: progress of exactly 0 or 1 draws
        // nothing.
        if (!(progress <= 0.0F) && !(progress >= 1.0F)) {
            float scale = MathUtil.easeOutBack(MathUtil.progress(progress, 0.0F, 0.3F), 2.4F);
            float alpha = 1.0F - MathUtil.progress(progress, 0.75F, 0.25F);
            // The image size halves are read as integers, as in drawTrail.
            float imageWidth = (int) (imageSize >> 32);
            // The frame adds 0.22·size of padding on each side and 0.1·size above and below; a
            // 40×20 image with size 10 gives a 44×22 frame.
            float frameWidth = 0.22F * size * 2.0F + imageWidth;
            float imageHeight = (int) (imageSize & 0xffffffffL);
            float frameHeight = 0.1F * size * 2.0F + imageHeight;
            float tailOffset = 0.25F * size;
            long frameXBits = Float.floatToRawIntBits(0.9F * size);
            // The frame sits 0.9·size right of center and 1.5·size above it, and rises a further
            // 0.25·size as progress goes from 0 to 1.
            long frameCenter = BitPacker.add(center, Float.floatToRawIntBits(-size * 1.5F - progress * tailOffset) & 0xffffffffL | frameXBits << 32);
            RenderContext context = canvas.getDrawContext();
            long previousSize = context.getSize();
            context.getCanvas().save();
            try {
                ((Transform) context.transform).scale(center, scale, scale);
                // Speech-bubble tail pointing from the frame to the center
                PathBuilder tail = PathFactory.create();
                int frameX = (int) (frameCenter >> 32);
                float tailLeft = Float.intBitsToFloat(frameX) - 0.18F * frameWidth;
                int frameY = (int) (frameCenter & 0xffffffffL);
                float frameCenterY = Float.intBitsToFloat(frameY);
                float halfHeight = frameHeight / 2.0F;
                // The tail's base sits 2 pixels inside the frame's bottom edge, spanning from 0.18
                // of the frame width left of the frame centre to 0.02 right of it.
                tail.moveTo(tailLeft, frameCenterY + halfHeight - 2.0F);
                // The tip points at 0.25·size right of center and 0.35·size above it.
                tail.lineTo(Float.intBitsToFloat((int) (center >> 32)) + tailOffset,
                        Float.intBitsToFloat((int) (center & 0xffffffffL)) - 0.35F * size);
                tail.lineTo(0.02F * frameWidth + Float.intBitsToFloat(frameX), Float.intBitsToFloat(frameY) + halfHeight - 2.0F);
                tail.close();
                float fillAlpha = alpha * 0.95F;
                // The tail is filled first, so the frame drawn next covers its base.
                DrawScopeCanvas.drawPathColor(canvas, tail, -4294967296L, fillAlpha, null, 56);
                float halfWidth = frameWidth / 2.0F;
                // The corner radius equals half the frame height, so the short ends are fully
                // round (11 in the 44×22 example).
                DrawScopeCanvas.drawRoundRectColor(canvas, -4294967296L,
                        BitPacker.subtract(frameCenter,
                        (long) Float.floatToRawIntBits(halfWidth) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL),
                        (long) Float.floatToRawIntBits(frameWidth) << 32 | Float.floatToRawIntBits(frameHeight) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(halfHeight) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL, null,
                        fillAlpha, 208);
                // The same rectangle again with a ParticleParams style 3% of size wide, drawn at
                // the full alpha.
                DrawScopeCanvas.drawRoundRectColor(canvas, 2449958197289549824L,
                        BitPacker.subtract(frameCenter,
                        (long) Float.floatToRawIntBits(halfWidth) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL),
                        (long) Float.floatToRawIntBits(frameWidth) << 32 | Float.floatToRawIntBits(frameHeight) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(halfHeight) << 32 | Float.floatToRawIntBits(halfHeight) & 0xffffffffL,
                        new ParticleParams(size * 0.03F, 0.0F, 0, 0, 30), alpha, 192);
                // The image is centred in the frame by subtracting half its own size from the
                // frame centre.
                DrawScopeCanvas.drawText(canvas, image, 0L,
                        BitPacker.subtract(frameCenter,
                        (long) Float.floatToRawIntBits(imageWidth / 2.0F) << 32
                        | Float.floatToRawIntBits(imageHeight / 2.0F) & 0xffffffffL), alpha, null, 242);
            } finally {
                Easing.restore(context, previousSize);
            }
            return;
        }
    }

    /**
     * Refills path with a 72-segment wobbling closed circle around center, animated by time; the
     * caller owns the path and it is cleared first.
     */
    public static final void buildCircle(PathBuilder path, long center, float radius, float time) {
        // Resetting first means calling this once per frame on the same path replaces the previous
        // outline instead of adding to it.
        path.reset();
        int point = 0;
        while (true) {
            // Points are 5° (2π/72) apart; point 72 reaches 2π and lands back on point 0.
            float angle = point * 6.2831855F / 72.0F;
            // wobble swings between 0.95 and 1.05, with six cycles around the circle moving with
            // time.
            float wobble = (float) Math.sin(9.0F * time + angle * 6.0F) * 0.05F + 1.0F;
            // The sin(11·angle - 6·time) term adds eleven travelling bumps of small amplitude on
            // top of wobble.
            float pointRadius = Easing.scaleOffset((float) Math.sin(11.0F * angle - 6.0F * time), 0.025F, wobble, radius);
            float centerX = Float.intBitsToFloat((int) (center >> 32));
            double pointAngle = angle;
            float x = (float) Math.cos(pointAngle) * pointRadius + centerX;
            float centerY = Float.intBitsToFloat((int) (center & 0xffffffffL));
            float y = pointRadius * (float) Math.sin(pointAngle) + centerY;
            long xBits = Float.floatToRawIntBits(x);
            // The point is packed and then unpacked unchanged; the float bits pass through without
            // change.
            long packed = Float.floatToRawIntBits(y) & 0xffffffffL | xBits << 32;
            if (point == 0) {
                path.moveTo(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 0xffffffffL)));
            } else {
                path.lineTo(Float.intBitsToFloat((int) (packed >> 32)), Float.intBitsToFloat((int) (packed & 0xffffffffL)));
            }
            // The loop stops only after point 72 has been added, so the outline has 73 points
            // before close().
            if (point == 72) {
                path.close();
                return;
            }
            point++;
        }
    }

    /** Adds a ten-point star (tips at radius, notches at 0.48 of it) around center, turned by rotation degrees, to path. */
    public static final void addStar(PathBuilder path, long center, float radius, float rotation) {
        float cx = Float.intBitsToFloat((int) (center >> 32));
        float cy = Float.intBitsToFloat((int) (center & 0xffffffffL));
        double turn = Math.toRadians(rotation);
        for (int point = 0; point < 10; point++) {
            float r = point % 2 == 0 ? radius : radius * 0.48F;
            // At rotation 0, point 0 lies straight up at (cx, cy - radius); each following point
            // is 36° further around.
            double angle = point * Math.PI / 5.0 - Math.PI / 2.0 + turn;
            float x = cx + (float) Math.cos(angle) * r;
            float y = cy + (float) Math.sin(angle) * r;
            if (point == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
    }

    /** The theme light's glow on the arena: drawGlow with the alpha first. */
    public static final void drawShadow(float alpha, float radius, long center, long color, DrawScopeCanvas canvas) {
        drawGlow(radius, alpha, center, color, canvas);
    }
}
