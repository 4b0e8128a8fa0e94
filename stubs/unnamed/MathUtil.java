// Adapter: the app's static helpers grab-bag; here only Compose's Offset lerp.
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

    public static long lerpOffset(long start, float fraction, long stop) {
        return BitPacker.lerp(start, stop, fraction);
    }
}
