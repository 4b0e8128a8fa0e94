/*
 * Keeps process-wide pointer tracking state in static fields. There are four slots, each with an
 * enabled flag, a last value, a packed pointer and a delta, plus the last coordinates and time.
 * Slots start enabled with values at -100, and lastTime starts as NaN. allEnabled reports whether
 * every slot is enabled, and uptimeSeconds gives the uptime clock in seconds.
 */
package unnamed;

import android.os.SystemClock;

public abstract class PointerState {
    public static BoundsRect sensor;
    public static boolean active;
    public static float initialX;
    public static boolean ready;
    public static float offset;
    public static final boolean[] enabledFlags;
    public static final float[] lastValues;
    public static final BitPacker[] pointers;
    public static final float[] deltas;
    public static float lastX;
    public static float lastY;
    /**
     * Volatile, so a write on one thread is visible to reads on others; it holds NaN until first
     * assigned.
     */
    public static volatile float lastTime;

    static {
        boolean[] initialFlags = new boolean[4];
        for (int slot = 0; slot < 4; slot++) {
            initialFlags[slot] = true;
        }
        enabledFlags = initialFlags;
        float[] initialValues = new float[4];
        for (int slot = 0; slot < 4; slot++) {
            initialValues[slot] = -100.0f;
        }
        lastValues = initialValues;
        BitPacker[] initialPointers = new BitPacker[4];
        for (int slot = 0; slot < 4; slot++) {
            // Each slot gets its own BitPacker, and all of them start from the same packed value.
            initialPointers[slot] = new BitPacker(9205357640488583168L);
        }
        pointers = initialPointers;
        deltas = new float[4];
        lastX = -100.0f;
        lastY = -100.0f;
        lastTime = Float.NaN;
    }

    /**
     * Returns false at the first disabled slot; it returns true only when all four flags are set.
     */
    public static boolean allEnabled() {
        for (int i = 0; i < 4; i++) {
            if (!enabledFlags[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * For example, 2500 ms of uptime gives 2.5; float precision drops as uptime grows large.
     */
    public static float uptimeSeconds() {
        return ((float) SystemClock.uptimeMillis()) / 1000.0f;
    }
}
