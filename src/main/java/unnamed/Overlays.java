package unnamed;

/** The arena's touch mark: a ring where the last touch came down, fading over half a second. */
public final class Overlays {
    private Overlays() {
    }

    public static void draw(DrawScopeCanvas canvas, float unit, float density) {
        float since = PointerState.uptimeSeconds() - PointerState.lastTime;
        if (!(since >= 0.0f && since < 0.5f)) return;
        long at = (long) Float.floatToRawIntBits(PointerState.lastX) << 32 | Float.floatToRawIntBits(PointerState.lastY) & 0xFFFFFFFFL;
        float p = since / 0.5f;
        DrawScopeCanvas.drawCircle(canvas, -4294967296L, unit * (0.2f + 0.6f * p), at, (1.0f - p) * 0.6f,
                new ParticleParams(density * 2.0f, 0.0f, 0, 0, 30), 96);
    }
}
