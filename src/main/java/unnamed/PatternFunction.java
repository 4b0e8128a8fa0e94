/*
 * Computes an int color for each integer (x, y) from three long colors. Mode 0 tints a 16-unit
 * grid of bands and lines, and any other mode scatters four spots over a 64-unit tile that wraps
 * at its edges.
 */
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
    public Object invoke(Object xArg, Object yArg) {
        int x = ((Integer) xArg).intValue();
        int y = ((Integer) yArg).intValue();
        long base = this.baseValue;
        long center = this.centerValue;
        long ring = this.ringValue;
        switch (this.mode) {
            case 0:
                int cellX = x % 16;
                int cellY = y % 16;
                // Bands are the first three units of each cell. Java % keeps the sign, so x = -5
                // gives cellX = -5, which is less than 3 and is tinted too.
                if (cellX < 3 || cellY < 3) {
                    base = PaintPresets.tintColor(base, 0.6f, center);
                }
                if (cellX == 8 || cellY == 8) {
                    base = PaintPresets.tintColor(base, 0.8f, ring);
                }
                // The cast keeps only the low 32 bits of the long.
                return (int) base;
            default:
                int color = (int) base;
                // Four spots per 64-unit tile, each placed by hash plus a 32-unit quadrant offset
                // (spot % 2 on x, spot / 2 on y).
                for (int spot = 0; spot < 4; spot = spot + 1) {
                    int spotSeed = spot * 7;
                    float rawSpotX = (PaintPresets.hash(spotSeed + 1) * 64.0f) + ((spot % 2) * 32.0f);
                    float spotX = rawSpotX % 64.0f;
                    float rawSpotY = (PaintPresets.hash(spotSeed + 2) * 64.0f) + ((spot / 2) * 32.0f);
                    float spotY = rawSpotY % 64.0f;
                    // floorMod keeps the tile position in 0..63 even for negative x, unlike %
                    // above.
                    float dx = Math.floorMod(x, 64) - spotX;
                    float dy = Math.floorMod(y, 64) - spotY;
                    // Wrapping measures distance to the nearest copy of the spot across the tile
                    // edge; for example, dx = 50 becomes -14.
                    if (dx > 32.0f) {
                        dx -= 64.0f;
                    }
                    if (dx < -32.0f) {
                        dx += 64.0f;
                    }
                    if (dy > 32.0f) {
                        dy -= 64.0f;
                    }
                    if (dy < -32.0f) {
                        dy += 64.0f;
                    }
                    float distance = (float) Math.sqrt((dy * dy) + (dx * dx));
                    // The radius swings between 0.65 × 5.5 = 3.575 and 5.5 with the angle, giving
                    // a lobed outline.
                    float radius = ((Math.abs((float) Math.cos((float) Math.atan2(dy, dx) * 2.5f)) * 0.35f) + 0.65f) * 5.5f;
                    // Later spots overwrite the color set by earlier ones where they overlap.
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
