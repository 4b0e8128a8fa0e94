// Adapter: the app's second static helpers grab-bag; here only Compose's Offset lerp.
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
}
