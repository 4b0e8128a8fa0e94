/*
 * Draws one animated frame of a decorative scene; the canvas and a time value in seconds-like
 * units are its two arguments. Layers are drawn in a fixed order, so later ones paint over earlier
 * ones. First come an orbit and pulse around the center and a pulsing star, then the outline of
 * pathA and six drifting characters. After them come the outlines of pathB and pathC and nine
 * horizontal streaks. Last is a gently swaying group made of a gradient brushA path, three short
 * bars and brushB drawn twice. The sin terms of the time value drive all motion, and each section
 * that transforms the canvas saves the canvas first and restores it afterward.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;

public final class ShimmerDrawer implements Function2 {
    public final long center;
    public final float scale;
    public final PanelShape pathA;
    public final DrawMetrics metrics;
    public final PanelShape pathB;
    public final PanelShape pathC;
    public final float width;
    public final PathBuilder brushA;
    public final float radius;
    public final float spacing;
    public final float offsetY;
    public final PathBuilder brushB;

    public ShimmerDrawer(long center, float scale, PanelShape pathA, DrawMetrics metrics, PanelShape pathB, PanelShape pathC, float width, PathBuilder brushA, float radius, float spacing, float offsetY, PathBuilder brushB) {
        this.center = center;
        this.scale = scale;
        this.pathA = pathA;
        this.metrics = metrics;
        this.pathB = pathB;
        this.pathC = pathC;
        this.width = width;
        this.brushA = brushA;
        this.radius = radius;
        this.spacing = spacing;
        this.offsetY = offsetY;
        this.brushB = brushB;
    }

    @Override
    public final Object invoke(Object canvasArg, Object timeArg) {
        PathBuilder brushA = this.brushA;
        float radius = this.radius;
        float spacing = this.spacing;
        float offsetY = this.offsetY;
        PathBuilder brushB = this.brushB;
        DrawScopeCanvas canvas = (DrawScopeCanvas) canvasArg;
        float time = (Float) timeArg;
        canvas.getClass();
        float scaleFactor = this.scale;
        long center = this.center;
        // center is a packed point: the translate below reads its high 32 bits as
        // x and its low 32 bits as y.
        Visuals.drawOrbit(canvas, center, scaleFactor * 1.1f, time, -25688199397376L, 0.1f);
        Visuals.drawPulse(0.38f * scaleFactor, 0.55f, center, -34746285424640L, canvas);
        float doubled = time * 2.0f;
        // The star's size follows sin(2t), mapped through Easing.scaleOffset and based on 9
        // percent of the scale, so it pulses twice as fast as terms that use plain t.
        float starScale = Easing.scaleOffset((float) Math.sin(doubled), 0.04f, 1.0f, 0.09f * scaleFactor);
        RenderContext renderContext = canvas.getRenderContext();
        long starSave = renderContext.save();
        renderContext.getSurface().beginRecord();
        // On success the recording is ended and the save restored directly after the block. On a
        // throw, Easing.endDraw runs before the exception is rethrown, so the translation and
        // scale never stay applied.
        try {
            Transform transform = (Transform) renderContext.transform;
            transform.translate(Float.intBitsToFloat((int) (center >> 32)), Float.intBitsToFloat((int) (center & 4294967295L)));
            transform.rotate(0.0f, 0L);
            transform.scale(0L, starScale, starScale);
            PathBuilder starShape = Visuals.starShape;
            DrawScopeCanvas.drawPath(canvas, starShape, -34746285424640L, 0.0f, null, 60);
            DrawScopeCanvas.drawPath(canvas, starShape, -13473312407552L, 0.0f, new ParticleParams(0.06f, 0.0f, 0, 1, 22), 52);
        } catch (Throwable e) {
            Easing.endDraw(renderContext, starSave);
            throw e;
        }
        renderContext.getSurface().endRecord();
        renderContext.restore(starSave);
        DrawMetrics metrics = this.metrics;
        float outlineWidthA = metrics.dp(1.0f);
        ThemePresets.drawProgress(canvas, this.pathA, outlineWidthA);
        float width = this.width;
        // For each of six characters, the drift speed and starting phase come from noise values
        // keyed by i and i+7. y starts from 0.95 times scale, and the subtracted term is wrapped
        // with 1.2 times scale as its second argument.
        for (int i = 0; i < 6; i++) {
            float driftSpeed = ((MathUtil.noise(i) * 0.04f) + 0.05f) * scaleFactor;
            float y = (0.95f * scaleFactor) - MathUtil.wrap((MathUtil.noise(i + 7) * scaleFactor * 1.2f) + (time * driftSpeed), 1.2f * scaleFactor);
            float x = Easing.randomScaled(0.84f, 0.08f, width, i, 3);
            float offset = i;
            float wave = (float) Math.sin((time * 0.7f) + offset);
            // The horizontal sway is dp(6) times sin(0.7t + i), so each character is offset in
            // phase by its index. The size comes from dp(5 + 2·noise(i+30)).
            long xBits = Float.floatToRawIntBits(metrics.dp(6.0f) * wave + x);
            // x goes into the high 32 bits, y into the low 32 bits
            ThemePresets.drawCharacter(canvas, (Float.floatToRawIntBits(y) & 4294967295L) | (xBits << 32), metrics.dp((MathUtil.noise(i + 30) * 2.0f) + 5.0f), time + offset);
        }
        float outlineWidthB = metrics.dp(1.0f);
        ThemePresets.drawProgress(canvas, this.pathB, outlineWidthB);
        float outlineWidthC = metrics.dp(1.0f);
        ThemePresets.drawProgress(canvas, this.pathC, outlineWidthC);
        // Nine horizontal streaks. Both end points share y and only x differs by length, and x
        // wraps over the width.
        for (int streak = 0; streak < 9; streak++) {
            float start = MathUtil.noise(streak + 50) * width;
            float speed = metrics.dp(8.0f) * time;
            // Each streak starts at a noise-based fraction of the width and moves right at (noise
            // + 0.5) times dp(8) per unit of time; wrap takes the width as its limit.
            float x = MathUtil.wrap((MathUtil.noise(streak + 51) + 0.5f) * speed + start, width);
            float y = Easing.randomScaled(0.07f, 0.92f, scaleFactor, streak, 52);
            float length = metrics.dp((MathUtil.noise(streak + 53) * 14.0f) + 10.0f);
            DrawScopeCanvas.drawSegment(canvas, -4294967296L,
                    ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L),
                    ((long) Float.floatToRawIntBits(x + length) << 32) | (Float.floatToRawIntBits(y) & 4294967295L),
                    metrics.dp(1.0f), (((float) Math.sin(streak + doubled)) * 0.2f) + 0.25f, 416);
        }
        RenderContext brushContext = canvas.getRenderContext();
        long brushSave = brushContext.save();
        brushContext.getSurface().beginRecord();
        try {
            ((Transform) brushContext.transform).translate(((float) Math.sin(time * 0.25f)) * width * 0.02f, ((float) Math.sin(time * 1.6f)) * metrics.dp(1.5f));
            DrawScopeCanvas.drawPathWithBrush(canvas, brushA,
                    Gradients.vertical(CollectionsKt.listOf(new ColorValue[]{new ColorValue(-3675066604514705408L), new ColorValue(-7356532083235225600L)}),
                            radius - (2.3f * spacing), radius, 8),
                    0.85f, null, 56);
            for (int bar = 1; bar < 4; bar++) {
                float index = bar;
                // Bars 1 to 3 rise by half a spacing each. With radius 500 and spacing 100, their
                // tops are at 420, 370 and 320.
                float top = radius - (((index * 0.5f) + 0.3f) * spacing);
                float thickness = 0.1f * spacing;
                float left = offsetY - thickness;
                long leftBits = Float.floatToRawIntBits(left);
                int topBits = Float.floatToRawIntBits(top);
                // offsetY is used as the horizontal base here. Each bar starts 0.1 times spacing
                // to its left, and its right end shrinks by 0.12 times spacing per index, giving
                // 0.93, 0.81 and 0.69 times spacing past offsetY. The end point is also 0.1 times
                // spacing lower, so each bar slopes slightly.
                long rightBits = Float.floatToRawIntBits((1.05f - (index * 0.12f)) * spacing + offsetY);
                DrawScopeCanvas.drawSegment(canvas, -4294967296L, (leftBits << 32) | (topBits & 4294967295L),
                        (Float.floatToRawIntBits(top + thickness) & 4294967295L) | (rightBits << 32),
                        metrics.dp(0.8f), 0.5f, 432);
            }
            DrawScopeCanvas.drawPath(canvas, brushB, -4294967296L, 0.55f, null, 56);
            ParticleParams particleParams = new ParticleParams(metrics.dp(1.0f), 0.0f, 0, 0, 30);
            // brushB is drawn a second time, over the first pass, with ParticleParams built from
            // dp(1) and a higher alpha of 0.8.
            DrawScopeCanvas.drawPath(canvas, brushB, -4294967296L, 0.8f, particleParams, 48);
        } finally {
            Easing.endDraw(brushContext, brushSave);
        }
        return Unit.INSTANCE;
    }
}
