package unnamed;

import kotlin.jvm.functions.Function2;

// Procedural pixel-pattern color function.
public final class PatternFunction
        implements Function2 {

    public final byte mode;
    public final long baseValue;
    public final long centerValue;
    public final long ringValue;

    public PatternFunction(long baseValue, long centerValue, long ringValue, byte mode) {
        this.baseValue = baseValue;
        this.centerValue = centerValue;
        this.ringValue = ringValue;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        int intValue = ((Integer) p0).intValue();
        int intValue2 = ((Integer) p1).intValue();
        long base = this.baseValue;
        long center = this.centerValue;
        long ring = this.ringValue;
        switch (this.mode) {
            case 0:
                // The pattern repeats every 16 units on each axis. A negative coordinate gives a
                // negative remainder, which counts as below 3.
                int i = intValue % 16;
                int i2 = intValue2 % 16;
                if (i < 3 || i2 < 3) {
                    base = PaintPresets.tintColor(base, 0.6f, center);
                }
                // The ring tint is applied after the center tint, so where both conditions hold
                // the two blends stack.
                if (i == 8 || i2 == 8) {
                    base = PaintPresets.tintColor(base, 0.8f, ring);
                }
                // Returns only the low 32 bits of the long value.
                return (int) base;
            default:
                int color = (int) base;
                // Four spots per 64-unit tile, each placed by hash plus a 32-unit quadrant offset
                // (i4 % 2 on x, i4 / 2 on y).
                for (int i4 = 0; i4 < 4; i4 = i4 + 1) {
                    int i5 = i4 * 7;
                    float f = (PaintPresets.hash(i5 + 1) * 64.0f) + ((i4 % 2) * 32.0f);
                    float f2 = f % 64.0f;
                    float f3 = (PaintPresets.hash(i5 + 2) * 64.0f) + ((i4 / 2) * 32.0f);
                    float f4 = f3 % 64.0f;
                    float f5 = Math.floorMod(intValue, 64) - f2;
                    float f6 = Math.floorMod(intValue2, 64) - f4;
                    // A single ±64 step moves the offset toward the nearest copy of the spot in
                    // the neighbouring tile.
                    if (f5 > 32.0f) {
                        f5 -= 64.0f;
                    }
                    if (f5 < -32.0f) {
                        f5 += 64.0f;
                    }
                    if (f6 > 32.0f) {
                        f6 -= 64.0f;
                    }
                    if (f6 < -32.0f) {
                        f6 += 64.0f;
                    }
                    float distance = (float) Math.sqrt((f6 * f6) + (f5 * f5));
                    // The radius varies with angle to form lobes. It ranges from 0.65 × 5.5 ≈ 3.58
                    // to 5.5.
                    float radius = ((Math.abs((float) Math.cos((float) Math.atan2(f6, f5) * 2.5f)) * 0.35f) + 0.65f) * 5.5f;
                    // Later spots overwrite the color chosen for earlier ones.
                    if (distance < 2.0f) {
                        color = (int) center;
                    } else if (distance < radius) {
                        color = (int) ring;
                    }
                }
                return color;
        }
    }
}
