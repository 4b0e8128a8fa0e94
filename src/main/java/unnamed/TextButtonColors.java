/*
 * Immutable group of four colour longs: container and text, each in an enabled and a disabled
 * form. Equality goes through ColorValue.areEqual field by field, the hash combines the fields
 * with factor 31, and toString shows each colour through ColorValue.describe.
 */
package unnamed;

public final class TextButtonColors {
    public final long color;
    public final long disabledColor;
    public final long textColor;
    public final long disabledTextColor;

    public TextButtonColors(long color, long disabledColor, long textColor, long disabledTextColor) {
        this.color = color;
        this.disabledColor = disabledColor;
        this.textColor = textColor;
        this.disabledTextColor = disabledTextColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof TextButtonColors)) {
            return false;
        }
        TextButtonColors other = (TextButtonColors) obj;
        // Returns at the first mismatch; the order of these checks does not change the result.
        if (!ColorValue.areEqual(this.color, other.color))
            return false;
        if (!ColorValue.areEqual(this.disabledColor, other.disabledColor))
            return false;
        if (!ColorValue.areEqual(this.textColor, other.textColor))
            return false;
        if (!ColorValue.areEqual(this.disabledTextColor, other.disabledTextColor))
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is built in field order: color times 31 first, the middle two mixed in, and the
        // last one added. A new field belongs in both equals and here, or equal objects may hash
        // differently. The hash reads raw bits, so it matches equals only while
        // ColorValue.areEqual compares raw values.
        int result = Long.hashCode(this.color) * 31;
        result = PreferenceStore.mixHash(this.disabledColor, result, 31);
        result = PreferenceStore.mixHash(this.textColor, result, 31);
        result = Long.hashCode(this.disabledTextColor) + result;
        return result;
    }

    @Override
    public final String toString() {
        String colorStr = ColorValue.describe(this.color);
        String disabledColorStr = ColorValue.describe(this.disabledColor);
        String textColorStr = ColorValue.describe(this.textColor);
        String disabledTextColorStr = ColorValue.describe(this.disabledTextColor);
        // beginString joins the first five pieces and appendAll adds the rest, closing with ")".
        return PrimitiveHasher.appendAll(
                PrimitiveHasher.beginString("TextButtonColors(color=", colorStr, ", disabledColor=", disabledColorStr, ", textColor="),
                textColorStr, ", disabledTextColor=", disabledTextColorStr, ")");
    }
}
