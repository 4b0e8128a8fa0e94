// The app's scene maths grab-bag (progress windows, easings, hashes) and Compose's Offset lerp.
package unnamed;

public final class MathUtil2 {
    private MathUtil2() {
    }

    // Offset lerp(start, stop, fraction) on packed offsets; the callers pass the fraction between the two.
    public static long lerpPoint(long start, float fraction, long stop) {
        return BitPacker.lerp(start, stop, fraction);
    }

    // The scenes' time maths (sumo): lerp(a, b, t) = a + (b - a)·t.
    public static float lerp(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }

    // How far time t is through the window [start, start + duration], clamped to [0, 1].
    public static float progress(float t, float start, float duration) {
        return Math.max(0.0F, Math.min(1.0F, (t - start) / duration));
    }

    // Hermite smoothstep of an already clamped p.
    public static float smoothStep(float p) {
        return p * p * (3.0F - 2.0F * p);
    }

    // A value in [0, 1) fixed by the seed (the scenes' sine hash).
    public static float noise(int seed) {
        return MathUtil.pseudoRandom(seed);
    }

    // Cubic ease in and out of an already clamped p.
    public static float easeInOut(float p) {
        return p < 0.5F ? 4.0F * p * p * p : 1.0F - (float) Math.pow(-2.0F * p + 2.0F, 3.0) / 2.0F;
    }

    // Cubic ease out: fast start, soft landing.
    public static float easeOut(float p) {
        float u = 1.0F - p;
        return 1.0F - u * u * u;
    }

    // Ease out with overshoot: passes 1 and settles back; s is the overshoot (1.70158 the usual one).
    public static float easeOutBack(float p, float s) {
        float u = p - 1.0F;
        return 1.0F + (s + 1.0F) * u * u * u + s * u * u;
    }

    // x wrapped into [0, period).
    public static float wrap(float x, float period) {
        return x - period * (float) Math.floor(x / period);
    }
}
