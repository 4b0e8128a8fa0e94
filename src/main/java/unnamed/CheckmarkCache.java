/*
 * Immutable value describing a checkmark: three points packed into longs, a centre and a stroke
 * width. equals compares the points with BitPacker.equal and the floats with Float.compare, so two
 * NaN centres count as equal while 0.0f and -0.0f do not. toString renders each point through
 * BitPacker.describe and the floats as plain numbers.
 */
package unnamed;

public final class CheckmarkCache {
    /**
     * How a point's coordinates are packed into the long is left entirely to BitPacker; this class
     * only stores, compares and describes the value.
     */
    public final long startPoint;
    public final long middlePoint;
    public final long endPoint;
    public final float centerX;
    public final float centerY;
    public final float strokeWidth;

    public CheckmarkCache(long startPoint, long middlePoint, long endPoint, float centerX, float centerY, float strokeWidth) {
        this.startPoint = startPoint;
        this.middlePoint = middlePoint;
        this.endPoint = endPoint;
        this.centerX = centerX;
        this.centerY = centerY;
        this.strokeWidth = strokeWidth;
    }

    @Override
    public final boolean equals(Object o) {
        boolean result = false;
        if (this == o) {
            result = true;
        } else if (o instanceof CheckmarkCache) {
            CheckmarkCache other = (CheckmarkCache) o;
            // All six fields must match for equality. Float.compare is used rather than ==, which
            // keeps equals consistent with Float.hashCode, since both treat every NaN alike.
            if (BitPacker.equal(this.startPoint, other.startPoint)
                    && BitPacker.equal(this.middlePoint, other.middlePoint)
                    && BitPacker.equal(this.endPoint, other.endPoint)
                    && Float.compare(this.centerX, other.centerX) == 0
                    && Float.compare(this.centerY, other.centerY) == 0
                    && Float.compare(this.strokeWidth, other.strokeWidth) == 0) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Every field that equals compares is mixed in with factor 31; add new fields to both
        // methods. The points hash by raw bits, so this agrees with equals only while
        // BitPacker.equal compares raw values.
        int result = Long.hashCode(this.startPoint);
        result = result * 31;
        result = PreferenceStore.mixHash(this.middlePoint, result, 31);
        result = PreferenceStore.mixHash(this.endPoint, result, 31);
        result = PreferenceStore.mixFloatHash(result, 31, this.centerX);
        result = PreferenceStore.mixFloatHash(result, 31, this.centerY);
        // The last field is added without a further multiplication, so its contribution is simply
        // its own hash.
        result = Float.hashCode(this.strokeWidth) + result;
        return result;
    }

    @Override
    public final String toString() {
        String startStr = BitPacker.describe(this.startPoint);
        String midStr = BitPacker.describe(this.middlePoint);
        String endStr = BitPacker.describe(this.endPoint);
        // concat builds everything up to "endPoint=", and the remaining fields are appended with
        // +, giving e.g. "CheckmarkCache(startPoint=..., middlePoint=..., endPoint=...,
        // centerX=1.0, centerY=2.0, strokeWidth=0.5)".
        return PrimitiveHasher.concat("CheckmarkCache(startPoint=", startStr, ", middlePoint=", midStr, ", endPoint=") + endStr
                + ", centerX=" + this.centerX
                + ", centerY=" + this.centerY
                + ", strokeWidth=" + this.strokeWidth
                + ")";
    }
}
