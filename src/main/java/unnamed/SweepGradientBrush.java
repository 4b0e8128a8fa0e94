/*
 * A brush holding a packed center and a color list, which builds a sweep-gradient shader for a
 * given size. createShader resolves the center against the size, checks the colors with no stops,
 * and hands the packed center and the ARGB array to ShaderFactory. Equality, hashing and toString
 * use the same two fields.
 */
package unnamed;

import android.graphics.Shader;

import java.util.List;

public final class SweepGradientBrush extends BrushBase {

    public final long center;

    public final List colors;

    public SweepGradientBrush(long center, List colors) {
        this.center = center;
        this.colors = colors;
    }

    @Override
    public final Shader createShader(long size) {
        // Center and size both pack x in the high 32 bits and y in the low 32 bits, each as raw
        // float bits.
        long center = this.center;
        long packedCenter;
        // an unspecified center means the middle of the given size
        if ((9223372034707292159L & center) == 9205357640488583168L) {
            packedCenter = BitPacker.center(size);
        } else {
            // infinite coordinates are replaced by the size's ones
            int xBits = (int) (center >> 32);
            // For a center of (+inf, 10) and a size of 200 by 100, this yields x 200 while y stays
            // 10.
            float x = Float.intBitsToFloat(Float.intBitsToFloat(xBits) == Float.POSITIVE_INFINITY ? (int) (size >> 32) : xBits);
            int yBits = (int) (center & 4294967295L);
            float y = Float.intBitsToFloat(yBits) == Float.POSITIVE_INFINITY ? Float.intBitsToFloat((int) (size & 4294967295L)) : Float.intBitsToFloat(yBits);
            long xPacked = Float.floatToRawIntBits(x);
            // The mask keeps y's bits from sign-extending into the x half.
            packedCenter = Float.floatToRawIntBits(y) & 4294967295L | xPacked << 32;
        }
        List colorList = this.colors;
        GradientUtils.checkStops(colorList, null);
        return ShaderFactory.INSTANCE.sweepGradient(packedCenter, GradientUtils.toArgbArray(colorList), null);
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SweepGradientBrush) {
                SweepGradientBrush sweepGradientBrush = (SweepGradientBrush) other;
                if (BitPacker.equal(this.center, sweepGradientBrush.center) && this.colors.equals(sweepGradientBrush.colors)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return PreferenceStore.hashObject(Long.hashCode(this.center) * 31, 31, this.colors);
    }

    public final String toString() {
        long center = this.center;
        // An unspecified center is left out of the text, and stops always print as null.
        return "SweepGradient("
                + ((9223372034707292159L & center) != 9205357640488583168L ? PrimitiveHasher.concat("center=", BitPacker.describe(center), ", ") : "")
                + "colors=" + this.colors + ", stops=null)";
    }
}
