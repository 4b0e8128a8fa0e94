// Adapter: the app's second static helpers grab-bag; here only Compose's Offset lerp.
package unnamed;

public final class MathUtil2 {
    private MathUtil2() {
    }

    // Offset lerp(start, stop, fraction) on packed offsets; the callers pass the fraction between the two.
    public static long lerpPoint(long start, float fraction, long stop) {
        return BitPacker.lerp(start, stop, fraction);
    }
}
