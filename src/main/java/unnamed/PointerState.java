package unnamed;

import android.os.SystemClock;

/**
 * Global mutable state with four slots per array; every index must stay within 0 to 3.
 */
public abstract class PointerState {
    public static Cursor2 sensor;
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
    public static volatile float lastTime;

    static {
        boolean[] br = new boolean[4];
        for (int i = 0; i < 4; i++) {
            br[i] = true;
        }
        enabledFlags = br;
        // Every value starts at -100, matching lastX and lastY.
        float[] fa = new float[4];
        for (int i2 = 0; i2 < 4; i2++) {
            fa[i2] = -100.0f;
        }
        lastValues = fa;
        BitPacker[] ba = new BitPacker[4];
        for (int i3 = 0; i3 < 4; i3++) {
            ba[i3] = new BitPacker(9205357640488583168L);
        }
        pointers = ba;
        deltas = new float[4];
        lastX = -100.0f;
        lastY = -100.0f;
        // NaN never compares equal, even to itself, so an unset check needs Float.isNaN.
        lastTime = Float.NaN;
    }

    /**
     * True only when all four flags are still set.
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
     * Float precision limits resolution as uptime grows; at 100000 s, steps are about 8 ms.
     */
    public static float uptimeSeconds() {
        return ((float) SystemClock.uptimeMillis()) / 1000.0f;
    }
}
