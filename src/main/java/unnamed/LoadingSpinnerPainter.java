/*
 * Draws one frame of one of two animated scenes onto a draw scope, from a canvas argument and a
 * Float time. The constructor used fixes the mode: the (float, long, …) constructor gives mode 0,
 * which draws concentric rings, a half-circle of ticks, two guide lines, a sweeping line with a
 * fading trail and a fading marker for each Pair in items. The (long, float, …) constructor gives
 * mode 1, which draws a filled circle with mirrored arcs and dots, a rotated oval group for each
 * Triple in items, four bobbing figures and a rolling wheel. Every rotated group saves the canvas
 * first and restores it afterwards.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;

public final class LoadingSpinnerPainter implements Function2 {
    public final byte mode;
    public final float radius;
    /**
     * Packed offset that anchors the rings, ticks and sweep in mode 0 and the central circle in
     * mode 1.
     */
    public final long center;
    public final Density density;
    public final float width;
    /**
     * An empty list only skips the per-item markers; the rest of either scene is still drawn.
     */
    public final ArrayList items;
    public final float height;

    /**
     * Sets mode 1. The parameter order differs from the other constructor, so the overload chosen
     * decides the scene.
     */
    public LoadingSpinnerPainter(long center, float radius, Density density, ArrayList items, float width, float height) {
        this.mode = 1;
        this.center = center;
        this.radius = radius;
        this.density = density;
        this.items = items;
        this.width = width;
        this.height = height;
    }

    /**
     * Sets mode 0, the rings-and-sweep scene.
     */
    public LoadingSpinnerPainter(float radius, long center, Density density, float width, ArrayList items, float height) {
        this.mode = 0;
        this.radius = radius;
        this.center = center;
        this.density = density;
        this.width = width;
        this.items = items;
        this.height = height;
    }

    // Offsets are packed as a long: x in the high 32 bits, y in the low 32 bits.
    @Override
    public final Object invoke(Object canvasArg, Object timeArg) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Density density = this.density;
        ArrayList items = this.items;
        float width = this.width;
        float height = this.height;
        switch (mode) {
            case 0: {
                DrawScopeCanvas scope = DrawScopeCanvas.of(canvasArg);
                float time = ((Float) timeArg).floatValue();
                float radius = this.radius;
                long center = this.center;
                // Six outline rings at radius × ring / 6, so radius 60 puts them at 10, 20, … 60,
                // and the outermost equals radius.
                for (int ring = 1; ring < 7; ring++) {
                    DrawScopeCanvas.drawCircle(scope, -36598348337119232L, radius * ring / 6.0f, center, 0.16f, new ParticleParams(Dps.toPx(density, 1.0f), 0.0f, 0, 0, 30), 96);
                }
                // 72 ticks spaced 2π/144 = π/72 rad apart cover angles from π to π + 71π/72. Sine
                // is zero at π and negative after it, so no tick end lies below center's y. Every
                // sixth tick (0, 6, … 66, twelve in all) is 8 dp long and the rest are 4 dp.
                for (int tick = 0; tick < 72; tick++) {
                    float tickOffset = (tick * 6.2831855f) / 144.0f;
                    float tickAngle = 3.1415927f + tickOffset;
                    float tickLength = tick % 6 == 0 ? Dps.toPx(density, 8.0f) : Dps.toPx(density, 4.0f);
                    // The tick radius is capped by height: radius 100 and height 50 give min(66,
                    // 49) = 49.
                    float tickRadius = Math.min(radius * 0.66f, height * 0.98f);
                    double tickTheta = tickAngle;
                    float cos = (float) Math.cos(tickTheta);
                    float sin = (float) Math.sin(tickTheta);
                    long outer = BitPacker.plus(center, BitPacker.times(tickRadius, (long) Float.floatToRawIntBits(cos) << 32 | Float.floatToRawIntBits(sin) & 0xffffffffL));
                    float innerCos = (float) Math.cos(tickTheta);
                    float innerSin = (float) Math.sin(tickTheta);
                    // The inner end lies tickLength closer to center along the same direction. The
                    // halves are OR-ed in the other order, but x still lands in the high bits.
                    long inner = BitPacker.plus(center, BitPacker.times(tickRadius - tickLength, Float.floatToRawIntBits(innerSin) & 0xffffffffL | (long) Float.floatToRawIntBits(innerCos) << 32));
                    DrawScopeCanvas.drawLine(scope, -36598348337119232L, outer, inner, Dps.toPx(density, 0.8f), 0.3f, 432);
                }

                // Horizontal guide across the full width, from x = 0 to x = width, 1 dp above
                // center's y.
                int yBits = (int) (center & 0xffffffffL);
                float lineY = Float.intBitsToFloat(yBits) - Dps.toPx(density, 1.0f);
                long lineStart = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(lineY) & 0xffffffffL;
                float lineEndY = Float.intBitsToFloat(yBits) - Dps.toPx(density, 1.0f);
                DrawScopeCanvas.drawLine(scope, -36598348337119232L, lineStart, (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(lineEndY) & 0xffffffffL, Dps.toPx(density, 1.0f), 0.12f, 432);

                // Vertical guide from center straight up to y = 0.
                int xBits = (int) (center >> 32);
                DrawScopeCanvas.drawLine(scope, -36598348337119232L, center, (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits)) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL, Dps.toPx(density, 1.0f), 0.12f, 432);

                // The sweep angle advances 1.2 rad per unit of time and wraps with period 2π. The
                // markers below are measured against this same angle.
                float angle = MathUtil.wrap(time * 1.2f, 6.2831855f);
                // 26 lines from center out to radius, each 0.022 rad behind the previous one, so
                // the trail spans 25 × 0.022 = 0.55 rad. Alpha falls linearly: step 0 gives 0.4,
                // step 13 gives 0.2 and step 25 about 0.015.
                for (int trail = 0; trail < 26; trail++) {
                    float step = trail;
                    double trailTheta = angle - 0.022f * step;
                    float x = (float) Math.cos(trailTheta) * radius + Float.intBitsToFloat(xBits);
                    float y = (float) Math.sin(trailTheta) * radius + Float.intBitsToFloat(yBits);
                    DrawScopeCanvas.drawLine(scope, -36598348337119232L, center, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL, Dps.toPx(density, 2.2f), (1.0f - step / 26.0f) * 0.4f, 432);
                }

                int size = items.size();
                int index = 0;
                while (index < size) {
                    // In this mode the items must be Pairs of an angle and a packed BitPacker
                    // position. Any other element type fails the cast.
                    Pair blip = (Pair) items.get(index);
                    index++;
                    float blipAngle = ((Number) blip.getFirst()).floatValue();
                    long pos = ((BitPacker) blip.getSecond()).packed;
                    // How far the sweep has moved past this item's angle, wrapped with period 2π.
                    float sweptAngle = MathUtil.wrap(angle - blipAngle, 6.2831855f);
                    // Linear fade that reaches 0 at 2.6 rad past the item. For example, sweptAngle 1.3
                    // gives fade 0.5. The max keeps it from going negative.
                    float fade = Math.max(0.0f, 1.0f - sweptAngle / 2.6f);
                    Visuals.drawPulse(Dps.toPx(density, 10.0f), fade * 0.6f, pos, -36598348337119232L, scope);
                    DrawScopeCanvas.drawCircle(scope, -36598348337119232L, Dps.toPx(density, 3.0f), pos, fade, null, 112);
                    float ringBase = Dps.toPx(density, 3.0f);
                    // The outline ring grows with sweptAngle, from 3 dp at 0 to 8 dp at 1 rad, and
                    // its alpha is 0.4 × fade.
                    DrawScopeCanvas.drawCircle(scope, -36598348337119232L, Dps.toPx(density, 5.0f) * sweptAngle + ringBase, pos, fade * 0.4f, new ParticleParams(Dps.toPx(density, 1.0f), 0.0f, 0, 0, 30), 96);
                }
                break;
            }
            default: {
                DrawScopeCanvas scope = DrawScopeCanvas.of(canvasArg);
                float time = ((Float) timeArg).floatValue();
                float size = this.radius;
                long center = this.center;
                // The pulse reaches 2.6 × size around center and is drawn before the filled circle
                // of radius size, which covers its inner part.
                Visuals.drawPulse(size * 2.6f, 0.5f, center, -13473312407552L, scope);
                DrawScopeCanvas.drawCircle(scope, -8976481648640L, size, center, 0.95f, null, 112);
                float negSize = -size;
                float arcY = negSize * 0.25f;
                // Both arcs have a top-left y of -0.25 × size and a 0.4 × size by 0.25 × size box.
                // The left box starts at x -0.55 × size and the right at 0.15 × size, so they span
                // -0.55..-0.15 and 0.15..0.55, mirror images about center.
                long leftEye = BitPacker.plus(center, (long) Float.floatToRawIntBits(0.55f * negSize) << 32 | Float.floatToRawIntBits(arcY) & 0xffffffffL);
                float arcWidth = size * 0.4f;
                float arcHeight = size * 0.25f;
                DrawScopeCanvas.drawArc(scope, -22383677329637376L, 20.0f, 140.0f, false, leftEye, (long) Float.floatToRawIntBits(arcWidth) << 32 | Float.floatToRawIntBits(arcHeight) & 0xffffffffL, 0.0f, new ParticleParams(Dps.toPx(density, 1.5f), 0.0f, 1, 0, 26), 832);
                long rightEye = BitPacker.plus(center, Float.floatToRawIntBits(arcY) & 0xffffffffL | (long) Float.floatToRawIntBits(size * 0.15f) << 32);
                DrawScopeCanvas.drawArc(scope, -22383677329637376L, 20.0f, 140.0f, false, rightEye, (long) Float.floatToRawIntBits(arcWidth) << 32 | Float.floatToRawIntBits(arcHeight) & 0xffffffffL, 0.0f, new ParticleParams(Dps.toPx(density, 1.5f), 0.0f, 1, 0, 26), 832);
                float cheekRadius = size * 0.13f;
                float cheekY = size * 0.22f;
                // Two dots of radius 0.13 × size at (∓0.45 × size, 0.22 × size) from center, also
                // mirrored.
                DrawScopeCanvas.drawCircle(scope, -83807696846848L, cheekRadius, BitPacker.plus(center, Float.floatToRawIntBits(cheekY) & 0xffffffffL | (long) Float.floatToRawIntBits(negSize * 0.45f) << 32), 0.8f, null, 112);
                DrawScopeCanvas.drawCircle(scope, -83807696846848L, cheekRadius, BitPacker.plus(center, (long) Float.floatToRawIntBits(size * 0.45f) << 32 | Float.floatToRawIntBits(cheekY) & 0xffffffffL), 0.8f, null, 112);

                // index counts items for the alpha stagger, separately from position. The negative
                // check only fires once the int counter has overflowed, and then
                // throwIndexOverflow is called.
                int count = items.size();
                int index = 0;
                int position = 0;
                while (position < count) {
                    Object item = items.get(position);
                    position++;
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    // In this mode the items must be Triples of position, rotation and depth.
                    Triple entry = (Triple) item;
                    long pos = ((BitPacker) entry.getFirst()).packed;
                    float rotation = ((Number) entry.getSecond()).floatValue();
                    float depth = ((Number) entry.getThird()).floatValue();
                    // When the wrapped term is in [0, 1], alpha stays between 0.12 and 0.52: a
                    // wrapped 0 gives 0.52, and 0.5 gives 0.25 × 0.4 + 0.12 = 0.22. Subtracting
                    // index / 12 shifts each item's phase, so consecutive items pulse one twelfth
                    // of a cycle apart.
                    float alpha = (float) Math.pow(1.0f - MathUtil.wrap(time * 0.6f - index / 12.0f, 1.0f), 2.0) * 0.4f + 0.12f;
                    RenderContext context = scope.drawContext();
                    long savedSize = context.getSize();
                    context.getCanvas().save();
                    try {
                        // Everything up to the finally is rotated by rotation about the item's own
                        // position, so the shapes below are laid out unrotated around pos.
                        context.transform.rotate(rotation, pos);
                        int xBits = (int) (pos >> 32);
                        float ovalX = Float.intBitsToFloat(xBits) - depth * 0.6f;
                        int yBits = (int) (pos & 0xffffffffL);
                        float ovalY = Float.intBitsToFloat(yBits) - 0.1f * depth;
                        // The oval's top-left is pos minus (0.6, 0.1) × depth and its size is 1.2
                        // × depth by depth. It is therefore centered on pos.x and runs from 0.1 ×
                        // depth above pos.y to 0.9 × depth below.
                        DrawScopeCanvas.drawOval(scope, -4294967296L, (long) Float.floatToRawIntBits(ovalX) << 32 | Float.floatToRawIntBits(ovalY) & 0xffffffffL, (long) Float.floatToRawIntBits(depth * 1.2f) << 32 | Float.floatToRawIntBits(depth) & 0xffffffffL, alpha, null, 112);
                        // Four dots at fixed offsets scaled by depth, all with negative y so they
                        // sit above pos, mirrored left and right. With depth 10 the first dot is
                        // at (-7.5, -4.5) from pos with radius 3.
                        for (Pair point : (List<Pair>) CollectionsKt.listOf(new Pair[] {new Pair(-0.75f, -0.45f), new Pair(-0.27f, -0.85f), new Pair(0.27f, -0.85f), new Pair(0.75f, -0.45f)})) {
                            float x = ((Number) point.getFirst()).floatValue();
                            float y = ((Number) point.getSecond()).floatValue();
                            float dotX = x * depth + Float.intBitsToFloat(xBits);
                            float dotY = y * depth + Float.intBitsToFloat(yBits);
                            DrawScopeCanvas.drawCircle(scope, -4294967296L, depth * 0.3f, (long) Float.floatToRawIntBits(dotX) << 32 | Float.floatToRawIntBits(dotY) & 0xffffffffL, alpha, null, 112);
                        }
                    } finally {
                        Easing.restore(context, savedSize);
                    }
                    index = nextIndex;
                }

                // Four figures, each drawing its noise values from seeds 700, 710 and 720 plus its
                // index, so no two figures share seeds.
                for (int fish = 0; fish < 4; fish++) {
                    // Drift grows linearly with time at a per-figure rate of (noise + 1) × 0.04 ×
                    // width.
                    float drift = (MathUtil.noise(fish + 700) + 1.0f) * (time * width * 0.04f);
                    // x wraps with period 1.3 × width and is shifted left by 0.15 × width. Wrapped
                    // values from 0 to 1.3 × width therefore map to x from -0.15 × width to 1.15 ×
                    // width, so a figure can sit partly past either edge.
                    float x = MathUtil.wrap(MathUtil.noise(fish + 710) * width * 1.3f + drift, 1.3f * width) - width * 0.15f;
                    float baseY = Easing.randomScaled(0.5f, 0.1f, height, fish, 720);
                    float phase = fish;
                    float bob = (float) Math.sin(time + phase);
                    // y bobs ±6 dp around baseY, with the figure's index as its phase offset.
                    float y = Dps.toPx(density, 6.0f) * bob + baseY;
                    float length = Dps.toPx(density, 22.0f);
                    float tilt = (float) Math.sin(time * 1.5f + phase) * 10.0f;
                    long pivot = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                    RenderContext context = scope.drawContext();
                    long savedSize = context.getSize();
                    context.getCanvas().save();
                    // Restoring happens on both paths. The catch restores before rethrowing, and a
                    // normal exit pops the state through getCanvas().restore() and setSize(savedSize).
                    try {
                        context.transform.rotate(tilt, pivot);
                        // The body line is 22 dp long and centered on x, so tailX and headX lie 11
                        // dp either side. The head circle and eye hang off headX, and the fins
                        // hang off tailX.
                        float half = length / 2.0f;
                        float tailX = x - half;
                        long tail = (long) Float.floatToRawIntBits(tailX) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                        float headX = x + half;
                        DrawScopeCanvas.drawLine(scope, -4294967296L, tail, (long) Float.floatToRawIntBits(headX) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL, Dps.toPx(density, 1.6f), 0.75f, 416);
                        DrawScopeCanvas.drawCircle(scope, -4294967296L, Dps.toPx(density, 4.2f), (long) Float.floatToRawIntBits(Dps.toPx(density, 3.0f) + headX) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL, 0.75f, null, 112);
                        float eyeRadius = Dps.toPx(density, 1.0f);
                        float eyeX = headX + Dps.toPx(density, 4.5f);
                        float eyeY = y - Dps.toPx(density, 1.0f);
                        DrawScopeCanvas.drawCircle(scope, -6638172603678720L, eyeRadius, (long) Float.floatToRawIntBits(eyeX) << 32 | Float.floatToRawIntBits(eyeY) & 0xffffffffL, 0.8f, null, 112);
                        for (int rib = 0; rib < 3; rib++) {
                            // Three vertical strokes at x − 0.25L + rib × 0.22L. With L = 22 dp
                            // they fall at −5.5, −0.66 and 4.18 dp from x, each running 4.5 dp
                            // above and below y.
                            float ribX = rib * length * 0.22f + (x - length * 0.25f);
                            float ribTop = y - Dps.toPx(density, 4.5f);
                            float ribBottom = Dps.toPx(density, 4.5f) + y;
                            DrawScopeCanvas.drawLine(scope, -4294967296L, (long) Float.floatToRawIntBits(ribX) << 32 | Float.floatToRawIntBits(ribTop) & 0xffffffffL, (long) Float.floatToRawIntBits(ribX) << 32 | Float.floatToRawIntBits(ribBottom) & 0xffffffffL, Dps.toPx(density, 1.4f), 0.75f, 416);
                        }
                        long upperFinBase = (long) Float.floatToRawIntBits(tailX) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                        float upperFinX = tailX - Dps.toPx(density, 5.0f);
                        float finTopY = y - Dps.toPx(density, 4.0f);
                        DrawScopeCanvas.drawLine(scope, -4294967296L, upperFinBase, (long) Float.floatToRawIntBits(upperFinX) << 32 | Float.floatToRawIntBits(finTopY) & 0xffffffffL, Dps.toPx(density, 1.4f), 0.75f, 416);
                        long lowerFinBase = (long) Float.floatToRawIntBits(tailX) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
                        float lowerFinX = tailX - Dps.toPx(density, 5.0f);
                        float finBottomY = y + Dps.toPx(density, 4.0f);
                        DrawScopeCanvas.drawLine(scope, -4294967296L, lowerFinBase, (long) Float.floatToRawIntBits(lowerFinX) << 32 | Float.floatToRawIntBits(finBottomY) & 0xffffffffL, Dps.toPx(density, 1.4f), 0.75f, 416);
                    } catch (Throwable e) {
                        Easing.restore(context, savedSize);
                        throw e;
                    }
                    context.getCanvas().restore();
                    context.setSize(savedSize);
                }

                float wheelRadius = Dps.toPx(density, 11.0f);
                // The wheel's x advances 18 dp per unit of time, wraps with period width + 8r and
                // is shifted left by 4r. Wrapped values from 0 to width + 8r place it from 4r
                // before the left edge to 4r past width. Its bottom rests at 0.96 × height.
                long wheelCenter = (long) Float.floatToRawIntBits(MathUtil.wrap(Dps.toPx(density, 18.0f) * time, wheelRadius * 8.0f + width) - wheelRadius * 4.0f) << 32 | Float.floatToRawIntBits(height * 0.96f - wheelRadius) & 0xffffffffL;
                float spin = 160.0f * time;
                RenderContext context = scope.drawContext();
                long savedSize = context.getSize();
                context.getCanvas().save();
                try {
                    // The spin of 160 × time is applied about the wheel's own center, so the
                    // filled circle stays in place and only the four arcs turn.
                    context.transform.rotate(spin, wheelCenter);
                    DrawScopeCanvas.drawCircle(scope, -22069414572589056L, wheelRadius, wheelCenter, 0.9f, null, 112);
                    for (int arc = 0; arc < 4; arc++) {
                        float offset = wheelRadius * 0.8f;
                        // Each arc box is a 1.6r square with its top-left 0.8r up and left of
                        // center, so every arc is centered on the wheel. The arcs start at 0, 45,
                        // 90 and 135 and each sweeps 160.
                        long topLeft = BitPacker.minus(wheelCenter, Float.floatToRawIntBits(offset) & 0xffffffffL | (long) Float.floatToRawIntBits(offset) << 32);
                        float arcSize = wheelRadius * 1.6f;
                        DrawScopeCanvas.drawArc(scope, -4294967296L, arc * 45.0f, 160.0f, false, topLeft, (long) Float.floatToRawIntBits(arcSize) << 32 | Float.floatToRawIntBits(arcSize) & 0xffffffffL, 0.5f, new ParticleParams(Dps.toPx(density, 1.0f), 0.0f, 0, 0, 30), 768);
                    }
                } finally {
                    Easing.restore(context, savedSize);
                }
                // This line is drawn after the finally has restored the canvas, so it does not
                // spin. It runs from center + (-r, 0.6r) to center + (-4r, r), trailing behind the
                // wheel.
                float negRadius = -wheelRadius;
                DrawScopeCanvas.drawLine(scope, -22069414572589056L,
                        BitPacker.plus(wheelCenter, (long) Float.floatToRawIntBits(negRadius) << 32 | Float.floatToRawIntBits(wheelRadius * 0.6f) & 0xffffffffL),
                        BitPacker.plus(wheelCenter, (long) Float.floatToRawIntBits(negRadius * 4.0f) << 32 | Float.floatToRawIntBits(wheelRadius) & 0xffffffffL),
                        Dps.toPx(density, 1.2f), 0.8f, 416);
                return unit;
            }
        }
        // Reached only from the mode 0 branch through its break; mode 1 returns inside its own
        // case.
        return unit;
    }
}
