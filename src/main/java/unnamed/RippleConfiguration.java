/*
 * Holds one packed colour that is always built from four zero components. Equality uses
 * ColorValue.areEqual on that colour, and toString also prints focus and rippleAlpha as null.
 */
package unnamed;

public final class RippleConfiguration {
    public final long color;

    public RippleConfiguration() {
        // The only constructor always builds the colour from four zero components in colour space
        // ColorUtil.UNSPECIFIED_SPACE.
        this.color = ColorUtil.rgba(0.0f, 0.0f, 0.0f, 0.0f, ColorUtil.UNSPECIFIED_SPACE);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof RippleConfiguration) || !ColorValue.areEqual(this.color, ((RippleConfiguration) obj).color)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiplying by 961, which is 31 * 31, gives the same result as two more multiply-by-31
        // steps that each add 0.
        return Long.hashCode(this.color) * 961;
    }

    @Override
    public final String toString() {
        return PrimitiveHasher.concat("RippleConfiguration(color=", ColorValue.describe(this.color), ", focus=null, rippleAlpha=null)");
    }
}
