// The app's static helpers grab-bag: Compose's Offset lerp, small scalar steps of the scenes and their maths (progress
// windows, easings, hashes).
package unnamed;

public final class MathUtil {
    private MathUtil() {
    }

    // Offset lerp(start, stop, fraction) on packed offsets; the callers pass the fraction between the two.
    public static long lerpPacked(long start, float fraction, long stop) {
        return BitPacker.lerp(start, stop, fraction);
    }

    public static long lerp(long start, float fraction, long stop) {
        return BitPacker.lerp(start, stop, fraction);
    }

    // The point at t on the quadratic Bezier curve start-control-end (packed offsets).
    public static long quadraticPoint(float t, long start, long control, long end) {
        float u = 1.0F - t;
        float x = u * u * Float.intBitsToFloat((int) (start >> 32)) + 2.0F * u * t * Float.intBitsToFloat((int) (control >> 32))
                + t * t * Float.intBitsToFloat((int) (end >> 32));
        float y = u * u * Float.intBitsToFloat((int) start) + 2.0F * u * t * Float.intBitsToFloat((int) control)
                + t * t * Float.intBitsToFloat((int) end);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xFFFFFFFFL;
    }

    // A value in [0, 1) fixed by the seed: the scenes' sine hash (the same as PaintPresets.hash).
    public static float pseudoRandom(int seed) {
        float sin = (float) Math.sin((float) seed * 12.9898F + 78.233F) * 43758.547F;
        return sin - (float) Math.floor(sin);
    }

    // a to the power b, in float.
    public static float pow(float a, float b) {
        return (float) Math.pow(a, b);
    }

    // A quarter sine: rises quickly from 0 and levels out at 1 when p reaches 1.
    public static float wave(float p) {
        return (float) Math.sin(p * Math.PI / 2.0);
    }

    // Kotlin's Double.pow (the colour-space transfer curves).
    public static double pow(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    // lerp(start, stop, fraction) of two floats.
    public static float lerp(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }

    // Ease out with power k: 1 - (1 - p)^k.
    public static float ease(float p, float k) {
        return 1.0f - (float) Math.pow(1.0f - p, k);
    }

    // Quadratic ease out: 1 - (1 - p)^2.
    public static float easeOutQuad(float p) {
        return 1.0f - (1.0f - p) * (1.0f - p);
    }

    // Sine ease in and out: (1 - cos(pi p)) / 2.
    public static float sinEase(float p) {
        return (1.0f - (float) Math.cos(Math.PI * p)) / 2.0f;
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
