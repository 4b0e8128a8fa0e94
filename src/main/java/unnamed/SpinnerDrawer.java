/*
 * Draws one animated frame onto a canvas for a given time value, layering shapes in a fixed order
 * so later ones paint over earlier ones. Bubbles come first, then two half-arcs and two small
 * circles around the seed point, a circle drawn with ParticleParams, the start and end phase
 * outlines, a row of five dots, a pulse with a center dot, and finally the tail phase outline.
 * Sizes come from metrics.dp or from the size and strokeWidth passed at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpinnerDrawer implements Function2 {
    public final DrawMetrics metrics;
    public final float size;
    public final long seed;
    public final float strokeWidth;
    public final PanelShape startPhase;
    public final PanelShape endPhase;
    public final float baseX;
    public final float baseY;
    public final PanelShape tailPhase;

    public SpinnerDrawer(DrawMetrics metrics, float size, long seed, float strokeWidth, PanelShape startPhase, PanelShape endPhase, float baseX, float baseY, PanelShape tailPhase) {
        this.metrics = metrics;
        this.size = size;
        this.seed = seed;
        this.strokeWidth = strokeWidth;
        this.startPhase = startPhase;
        this.endPhase = endPhase;
        this.baseX = baseX;
        this.baseY = baseY;
        this.tailPhase = tailPhase;
    }

    @Override
    public final Object invoke(Object canvasArg, Object timeArg) {
        DrawScopeCanvas canvas = (DrawScopeCanvas) canvasArg;
        float time = (Float) timeArg;
        canvas.getClass();
        float size = this.size;
        DrawMetrics metrics = this.metrics;
        ThemePresets.drawBubbles(canvas, metrics, time, 16, 70, size * 0.55f);
        float strokeWidth = this.strokeWidth;
        // Points and sizes are packed into a long: x bits in the high half, y bits in the low half
        long radius = (long) Float.floatToRawIntBits(strokeWidth) << 32 | Float.floatToRawIntBits(strokeWidth) & 0xffffffffL;
        long seed = this.seed;
        // Subtracting the same value from both halves turns the center into the top-left of a
        // square whose side is the diameter: seed (50, 50) with strokeWidth 10 gives top-left (40,
        // 40) and a size of 20 by 20.
        long topLeft = BitPacker.minus(seed, radius);
        float diameter = strokeWidth * 2.0f;
        DrawScopeCanvas.drawArc(canvas, -163367671037952L, 180.0f, 180.0f, true, topLeft,
                (long) Float.floatToRawIntBits(diameter) << 32 | Float.floatToRawIntBits(diameter) & 0xffffffffL, 0.3f, null, 896);
        // Uses the same bounding square as the first arc, but starts at 0 instead of 180 degrees,
        // so the two sweeps form opposite halves.
        DrawScopeCanvas.drawArc(canvas, -49672641103003648L, 0.0f, 180.0f, true,
                BitPacker.minus(seed, (long) Float.floatToRawIntBits(strokeWidth) << 32 | Float.floatToRawIntBits(strokeWidth) & 0xffffffffL),
                (long) Float.floatToRawIntBits(diameter) << 32 | Float.floatToRawIntBits(diameter) & 0xffffffffL, 0.3f, null, 896);
        float half = strokeWidth / 2.0f;
        // Only x is shifted: this circle sits half a stroke width left of the seed, and the next
        // one sits the same distance to the right.
        DrawScopeCanvas.drawCircle(canvas, -163367671037952L, half,
                BitPacker.minus(seed, (long) Float.floatToRawIntBits(half) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL), 0.3f,
                null, 112);
        DrawScopeCanvas.drawCircle(canvas, -49672641103003648L, half,
                BitPacker.plus(seed, (long) Float.floatToRawIntBits(half) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL), 0.3f,
                null, 112);
        ParticleParams particleParams = new ParticleParams(metrics.dp(1.0f), 0.0f, 0, 0, 30);
        DrawScopeCanvas.drawCircle(canvas, -4294967296L, strokeWidth, seed, 0.25f, particleParams, 96);
        float startOutlineWidth = metrics.dp(1.0f);
        ThemePresets.drawProgress(canvas, this.startPhase, startOutlineWidth);
        float endOutlineWidth = metrics.dp(1.0f);
        ThemePresets.drawProgress(canvas, this.endPhase, endOutlineWidth);
        for (int i = 0; i < 5; i++) {
            float dotRadius = metrics.dp(1.2f);
            // Dots step by 5.5 dp starting 11 dp left of baseX, so i = 0..4 lands at -11, -5.5, 0,
            // 5.5 and 11 dp, centered on baseX.
            float dotX = this.baseX - metrics.dp(11.0f) + (metrics.dp(5.5f) * i);
            float dotY = this.baseY + metrics.dp(9.0f);
            DrawScopeCanvas.drawCircle(canvas, -16758962388992L, dotRadius,
                    (long) Float.floatToRawIntBits(dotX) << 32 | Float.floatToRawIntBits(dotY) & 0xffffffffL, 0.8f, null, 112);
        }
        // Maps sin(3t) from [-1, 1] into [0, 1] and cubes it, so the pulse stays low most of the
        // time and peaks sharply; at sin = 0 it is 0.5³ = 0.125.
        float pulse = (float) Math.pow(((float) Math.sin(3.0f * time) + 1.0f) / 2.0f, 3.0);
        float pulseY = this.baseY - size * 0.14f;
        long pulseCenter = (long) Float.floatToRawIntBits(this.baseX) << 32 | Float.floatToRawIntBits(pulseY) & 0xffffffffL;
        Visuals.drawPulse(metrics.dp(12.0f), pulse, pulseCenter, -196481868890112L, canvas);
        float centerRadius = metrics.dp(2.2f);
        // Drawn after the pulse so the center dot stays on top of it at the same center.
        DrawScopeCanvas.drawCircle(canvas, -163367671037952L, centerRadius, pulseCenter, 0.0f, null, 120);
        float tailOutlineWidth = metrics.dp(1.0f);
        ThemePresets.drawProgress(canvas, this.tailPhase, tailOutlineWidth);
        return Unit.INSTANCE;
    }
}
