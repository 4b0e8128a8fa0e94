/*
 * A value object holding eight CornerBasedShape sizes, each taken from DefaultShapes by the only
 * constructor. equals compares the fields one by one with Intrinsics.areEqual, and hashCode folds
 * the same eight fields in the same order. Because both go over the same fields, equal instances
 * produce equal hashes, as HashMap and similar collections require.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerBasedShape;
import kotlin.jvm.internal.Intrinsics;

public final class ShapeSet {
    public final CornerBasedShape extraSmall;
    public final CornerBasedShape small;
    public final CornerBasedShape medium;
    public final CornerBasedShape large;
    public final CornerBasedShape extraLarge;
    public final CornerBasedShape largeIncreased;
    public final CornerBasedShape extraLargeIncreased;
    public final CornerBasedShape extraExtraLarge;

    /**
     * With no parameters, every instance holds whatever DefaultShapes provides at construction
     * time, so two instances built while DefaultShapes is unchanged compare equal.
     */
    public ShapeSet() {
        this.extraSmall = DefaultShapes.extraSmall;
        this.small = DefaultShapes.small;
        this.medium = DefaultShapes.medium;
        this.large = DefaultShapes.large;
        this.extraLarge = DefaultShapes.extraLarge;
        this.largeIncreased = DefaultShapes.largeIncreased;
        this.extraLargeIncreased = DefaultShapes.extraLargeIncreased;
        this.extraExtraLarge = DefaultShapes.extraExtraLarge;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also rejects null, since null is never an instance.
        if (!(other instanceof ShapeSet)) return false;

        ShapeSet that = (ShapeSet) other;
        // areEqual accepts null on either side, so a null field compares equal only to another
        // null.
        if (!Intrinsics.areEqual(this.extraSmall, that.extraSmall)) return false;
        if (!Intrinsics.areEqual(this.small, that.small)) return false;
        if (!Intrinsics.areEqual(this.medium, that.medium)) return false;
        if (!Intrinsics.areEqual(this.large, that.large)) return false;
        if (!Intrinsics.areEqual(this.extraLarge, that.extraLarge)) return false;
        if (!Intrinsics.areEqual(this.largeIncreased, that.largeIncreased)) return false;
        if (!Intrinsics.areEqual(this.extraLargeIncreased, that.extraLargeIncreased)) return false;
        if (!Intrinsics.areEqual(this.extraExtraLarge, that.extraExtraLarge)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are combined with the usual 31 multiplier. Unlike equals, this calls hashCode
        // directly on each field, so every field must be non-null here.
        int result = extraSmall.hashCode();
        result = 31 * result + small.hashCode();
        result = 31 * result + medium.hashCode();
        result = 31 * result + large.hashCode();
        result = 31 * result + extraLarge.hashCode();
        result = 31 * result + largeIncreased.hashCode();
        result = 31 * result + extraLargeIncreased.hashCode();
        result = 31 * result + extraExtraLarge.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The text uses the prefix "Shapes(" and lists largeIncreased before extraLarge, which is
        // not the field order.
        return "Shapes(extraSmall=" + extraSmall + ", " +
                "small=" + small + ", " +
                "medium=" + medium + ", " +
                "large=" + large + ", " +
                "largeIncreased=" + largeIncreased + ", " +
                "extraLarge=" + extraLarge + ", " +
                "extralargeIncreased=" + extraLargeIncreased + ", " +
                "extraExtraLarge=" + extraExtraLarge + ")";
    }
}
