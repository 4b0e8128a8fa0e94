/*
 * Paints one frame of a layered scene: a pulse and a vertically graded disc at center, three
 * sliding rounded strips, a progress outline, the stored path, waves, two bars with a crossbar
 * under a curved band, and twenty rotating wing shapes. invoke is the only entry point. It reads
 * every shape parameter from the final fields and changes the picture only through the time
 * argument, so one instance can be called frame after frame. Offsets and sizes handed to
 * DrawScopeCanvas are 64-bit values built by packing the raw bits of two floats.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Draws one animated frame onto the DrawScopeCanvas passed as the first argument, using the time passed as
 * the second. All geometry comes from the fields fixed at construction.
 */
public final class GraphicsPainter implements Function2 {
    /**
     * Packed offset of the disc centre. Its low half is the centre's y, which places both the
     * gradient and the strips.
     */
    public final long center;
    /**
     * Disc radius. The pulse is drawn at 2.6 times this value, and the strips are offset by
     * fractions of it.
     */
    public final float size;
    public final PanelShape shape;
    public final DrawMetrics metrics;
    public final PathBuilder path;
    /**
     * Scales the wave call and the particles' vertical travel: particles spread over progress *
     * 1.2 and are shifted up by progress * 0.1.
     */
    public final float progress;
    public final float centerX;
    /**
     * Multiplier for every bar and band measurement, so the bars and the curved band grow together
     * around centerX and centerY.
     */
    public final float scale;
    public final float centerY;
    /**
     * Horizontal span used by the strips and particles; their x positions are wrapped over
     * multiples of it.
     */
    public final float width;

    public GraphicsPainter(long center, float size, PanelShape shape, DrawMetrics metrics, PathBuilder path, float progress, float centerX, float scale, float centerY, float width) {
        this.center = center;
        this.size = size;
        this.shape = shape;
        this.metrics = metrics;
        this.path = path;
        this.progress = progress;
        this.centerX = centerX;
        this.scale = scale;
        this.centerY = centerY;
        this.width = width;
    }

    // Offsets and sizes are packed with x (or width) in the high 32 bits and y (or height) in the low 32 bits.
    @Override
    public final Object invoke(Object canvasArg, Object timeArg) {
        DrawScopeCanvas canvas = (DrawScopeCanvas) canvasArg;
        float time = (Float) timeArg;
        // Throws NullPointerException before anything is drawn if the canvas argument is null.
        canvas.getClass();
        float radius = this.size;
        long center = this.center;
        Visuals.drawPulse(2.6f * radius, 0.5f, center, -59773059858432L, canvas);
        List glowColors = Lists.of(new ColorValue[]{new ColorValue(-132461086375936L), new ColorValue(-179924769964032L)});
        // The low 32 bits of center are read as a float and used as the vertical centre for the
        // gradient and for the three strips below.
        int yBits = (int) (center & 4294967295L);
        // The gradient spans exactly the disc's vertical extent: with radius 100 and centre y 200
        // it runs from 100 to 300.
        DrawScopeCanvas.drawCircle(canvas, Gradients.vertical(glowColors, Float.intBitsToFloat(yBits) - radius, Float.intBitsToFloat(yBits) + radius, 8), radius, center, 0.0f, null, 120);
        int strip = 0;
        // Loop exit happens only through the return in the else branch, which runs after the three
        // strips (strip = 0, 1, 2) are drawn.
        while (true) {
            DrawMetrics metrics = this.metrics;
            float width = this.width;
            if (strip < 3) {
                float index = strip;
                // The strips' base is centre y minus 0.4 radius, so 200 - 40 = 160 with the
                // numbers above; the strip index and radius then adjust it for each strip.
                float stripY = Easing.mulAdd(index, radius, 0.55f, Float.intBitsToFloat(yBits) - (radius * 0.4f));
                // The horizontal position grows with time through metrics.dp(6) * time, so the
                // strips drift, while the index spreads them by fractions of width.
                float xNoise = Easing.mulAdd(index, width, 0.3f, Easing.scaleOffset(index, 0.4f, 1.0f, metrics.dp(6.0f) * time));
                // The wrapped x is packed into the high half and stripY into the low half, matching
                // the offset layout described above.
                long packedX = ((long) Float.floatToRawIntBits(MathUtil.wrap(xNoise, 1.4f * width) - (0.2f * width))) << 32;
                long packedY = ((long) Float.floatToRawIntBits(stripY)) & 4294967295L;
                float height = metrics.dp(5.0f);
                // Every strip is 0.22 of width wide and dp(5) tall, for example 110 pixels wide
                // when width is 500.
                long packedWidth = ((long) Float.floatToRawIntBits(width * 0.22f)) << 32;
                float cornerRadius = metrics.dp(3.0f);
                // The same cornerRadius goes into both halves of the corner radius, so the x and y
                // radii are always equal.
                DrawScopeCanvas.drawRoundRect(canvas, -4294967296L, packedX | packedY, packedWidth | (((long) Float.floatToRawIntBits(height)) & 4294967295L), (((long) Float.floatToRawIntBits(cornerRadius)) << 32) | (((long) Float.floatToRawIntBits(cornerRadius)) & 4294967295L), null, 0.35f, 208);
                strip++;
            } else {
                // Runs only once, after the strip loop finishes, so everything drawn from here on
                // is painted over the strips; the order of the calls below is the painting order.
                ThemePresets.drawProgress(canvas, this.shape, metrics.dp(1.0f));
                DrawScopeCanvas.drawPath(canvas, this.path, -4294967296L, 0.88f, null, 56);
                float progress = this.progress;
                ThemePresets.drawWaves(canvas, metrics, time, 500, 3, progress * 0.12f);
                float scaleFactor = this.scale;
                float midX = this.centerX;
                float baseY = this.centerY;
                // Both bars are barHeight tall with their top at baseY - barHeight, so their
                // bottoms rest on baseY. With scale 2 and centerY 300 they span y 192 to 300.
                float barHeight = 54.0f * scaleFactor;
                float barTop = baseY - barHeight;
                float barWidth = 4.0f * scaleFactor;
                // The left bar starts at centerX - 24 * scale and the right one, in the next call,
                // at centerX + 20 * scale. Each is 4 * scale wide, so with scale 2 and centerX 100
                // they cover x 52..60 and 140..148.
                DrawScopeCanvas.drawRect(canvas, -6657491366576128L, (((long) Float.floatToRawIntBits(midX - (24.0f * scaleFactor))) << 32) | (((long) Float.floatToRawIntBits(barTop)) & 4294967295L), (((long) Float.floatToRawIntBits(barWidth)) << 32) | (((long) Float.floatToRawIntBits(barHeight)) & 4294967295L), 0.85f, null, 0, 112);
                DrawScopeCanvas.drawRect(canvas, -6657491366576128L, (((long) Float.floatToRawIntBits((20.0f * scaleFactor) + midX)) << 32) | (((long) Float.floatToRawIntBits(barTop)) & 4294967295L), (((long) Float.floatToRawIntBits(barWidth)) << 32) | (((long) Float.floatToRawIntBits(barHeight)) & 4294967295L), 0.85f, null, 0, 112);
                // The crossbar starts at centerX - 28 * scale and is 56 * scale long, so it
                // overlaps both bars. It sits 46 * scale above baseY and is 3.5 * scale thick.
                DrawScopeCanvas.drawRect(canvas, -6657491366576128L, (((long) Float.floatToRawIntBits(midX - (28.0f * scaleFactor))) << 32) | (((long) Float.floatToRawIntBits(baseY - (46.0f * scaleFactor))) & 4294967295L), (((long) Float.floatToRawIntBits(56.0f * scaleFactor)) << 32) | (((long) Float.floatToRawIntBits(3.5f * scaleFactor)) & 4294967295L), 0.85f, null, 0, 112);
                // A new path is built each frame. It runs along an outer quadratic between points
                // at baseY - 60 * scale, bent toward the bar top, then a line down to baseY - 55 *
                // scale, then an inner quadratic back with its control point at baseY - 50 *
                // scale, and is closed into a band.
                PathBuilder outline = PathFactory.create();
                float halfWidth = 34.0f * scaleFactor;
                float outerY = baseY - (60.0f * scaleFactor);
                outline.moveTo(midX - halfWidth, outerY);
                outline.quadraticTo(midX, barTop, midX + halfWidth, outerY);
                float innerHalfWidth = 32.0f * scaleFactor;
                float innerY = baseY - (55.0f * scaleFactor);
                outline.lineTo(midX + innerHalfWidth, innerY);
                outline.quadraticTo(midX, baseY - (50.0f * scaleFactor), midX - innerHalfWidth, innerY);
                outline.close();
                DrawScopeCanvas.drawPath(canvas, outline, -55416373882388480L, 0.8f, null, 56);
                // Each of the 20 particles is seeded by hash(particle), hash(particle + 2),
                // hash(particle + 3) and hash(particle + 9), so they move independently of each other.
                for (int particle = 0; particle < 20; particle++) {
                    // Vertical drift grows with time * progress, at a rate of 0.1 plus 0.07 times
                    // the particle's noise value.
                    float drift = ((MathUtil.noise(particle) * 0.07f) + 0.1f) * (time * progress);
                    float particleY = MathUtil.wrap((MathUtil.noise(particle + 9) * progress * 1.2f) + drift, progress * 1.2f) - (progress * 0.1f);
                    float baseX = Easing.mulAdd(time, width, 0.035f, MathUtil.noise(particle) * width * 1.2f);
                    float index = particle;
                    float wave = (float) Math.sin((time * 1.3f) + index);
                    // A sideways sway of dp(12) * sin(1.3 * time + index) is added before wrapping
                    // over 1.1 * width, and the result is then shifted left by 0.05 * width.
                    float x = MathUtil.wrap((metrics.dp(12.0f) * wave) + baseX, 1.1f * width) - (0.05f * width);
                    float cosRange = (float) Math.cos((((MathUtil.noise(particle + 3) * 2.0f) + 2.0f) * time) + index);
                    // currentId records the context state before the save. It is written back with
                    // setSize after the restore, or handed to Easing.restoreAfterError if drawing
                    // throws, before the error is rethrown.
                    RenderContext context = canvas.drawContext();
                    long currentId = context.getSize();
                    context.getCanvas().save();
                    try {
                        Transform transform = (Transform) context.transform;
                        // Each particle's angle starts at index * 40 degrees, for example 120 for
                        // particle 3, and then turns at a noise-dependent multiple of 70 degrees
                        // per unit of time.
                        float degrees = (index * 40.0f) + ((MathUtil.noise(particle + 2) + 0.5f) * (time * 70.0f));
                        int xBits = Float.floatToRawIntBits(x);
                        // The rotation pivots on the particle's own position, so the wing turns in
                        // place rather than around the canvas origin.
                        transform.rotate(degrees, (((long) Float.floatToRawIntBits(particleY)) & 4294967295L) | (((long) xBits) << 32));
                        // The horizontal squash follows |cos| and is clamped below at 0.2 so the
                        // wing never collapses: a cosine of 0.1 gives 0.2, and one of -0.8 gives
                        // 0.8.
                        float scaleX = Math.max(0.2f, Math.abs(cosRange));
                        transform.scale((((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(particleY)) & 4294967295L), scaleX, 1.0f);
                        long pivot = (((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(particleY)) & 4294967295L);
                        float wingScale = metrics.dp(4.5f);
                        // A second saved state is nested inside the first. Its finally block
                        // restores it and writes innerId back whether or not drawing throws,
                        // before the outer state is restored.
                        RenderContext innerContext = canvas.drawContext();
                        long innerId = innerContext.getSize();
                        innerContext.getCanvas().save();
                        try {
                            Transform innerTransform = (Transform) innerContext.transform;
                            // The origin moves to the particle position and the later scale
                            // applies wingScale, which is dp(4.5), so the coordinates of
                            // Visuals.wingShape are placed at the particle and multiplied by that
                            // size.
                            innerTransform.translate(Float.intBitsToFloat((int) (pivot >> 32)), Float.intBitsToFloat((int) (pivot & 4294967295L)));
                            innerTransform.rotate(0.0f, 0L);
                            innerTransform.scale(0L, wingScale, wingScale);
                            // The gradient runs from -1 to 1 in the same local coordinates as the
                            // wing shape, before the wingScale scaling applies.
                            DrawScopeCanvas.drawPathWithBrush(canvas, Visuals.wingShape, Gradients.vertical(Lists.of(new ColorValue[]{new ColorValue(-30872224923648L), new ColorValue(-95910914686976L)}), -1.0f, 1.0f, 8), 0.95f, null, 56);
                        } finally {
                            innerContext.getCanvas().restore();
                            innerContext.setSize(innerId);
                        }
                    } catch (Throwable th) {
                        Easing.restoreAfterError(context, currentId);
                        throw th;
                    }
                    context.getCanvas().restore();
                    context.setSize(currentId);
                }
                // Reached once per call, after all 20 particles are drawn.
                return Unit.INSTANCE;
            }
        }
    }
}
