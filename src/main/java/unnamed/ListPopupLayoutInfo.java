/*
 * Immutable record of one popup layout result: the window bounds, the popup margin, two transform
 * origins packed into longs, and the chosen PopupLayoutPosition. Equality and hashing cover all
 * five fields. The packed origins are compared through TransformOrigins.equal and rendered through
 * TransformOrigins.describe rather than as raw longs.
 */
package unnamed;

import androidx.compose.ui.unit.IntRect;

public final class ListPopupLayoutInfo {
    public final long effectiveTransformOrigin;
    public final long localTransformOrigin;
    public final IntRect popupMargin;
    public final PopupLayoutPosition popupLayoutPosition;
    public final IntRect windowBounds;

    public ListPopupLayoutInfo(IntRect windowBounds, IntRect popupMargin, long effectiveTransformOrigin, long localTransformOrigin, PopupLayoutPosition popupLayoutPosition) {
        // Only the three object fields are null-checked here; the two origins are primitive longs
        // and cannot be null.
        windowBounds.getClass();
        popupMargin.getClass();
        popupLayoutPosition.getClass();
        this.windowBounds = windowBounds;
        this.popupMargin = popupMargin;
        this.effectiveTransformOrigin = effectiveTransformOrigin;
        this.localTransformOrigin = localTransformOrigin;
        this.popupLayoutPosition = popupLayoutPosition;
    }

    public final boolean equals(Object candidate) {
        if (this == candidate) return true;
        if (!(candidate instanceof ListPopupLayoutInfo)) return false;
        ListPopupLayoutInfo other = (ListPopupLayoutInfo) candidate;
        if (!Lists.areEqual(this.windowBounds, other.windowBounds)) return false;
        if (!Lists.areEqual(this.popupMargin, other.popupMargin)) return false;
        // The rect fields are checked first, then the two origins, then the position; the first
        // mismatch ends the comparison.
        if (!TransformOrigins.equal(this.effectiveTransformOrigin, other.effectiveTransformOrigin)) return false;
        if (!TransformOrigins.equal(this.localTransformOrigin, other.localTransformOrigin)) return false;
        return Lists.areEqual(this.popupLayoutPosition, other.popupLayoutPosition);
    }

    public final int hashCode() {
        // Fields are folded in the order windowBounds, popupMargin, effective origin, local
        // origin, position, with each step multiplying the running value by 31. Reordering them
        // changes every hash but keeps it consistent with equals.
        return PreferenceStore.mixHash(this.localTransformOrigin, PreferenceStore.mixHash(this.effectiveTransformOrigin, (this.popupMargin.hashCode() + (this.windowBounds.hashCode() * 31)) * 31, 31), 31) + this.popupLayoutPosition.hashCode();
    }

    public final String toString() {
        String effective = TransformOrigins.describe(this.effectiveTransformOrigin);
        String local = TransformOrigins.describe(this.localTransformOrigin);
        StringBuilder sb = new StringBuilder("ListPopupLayoutInfo(windowBounds=");
        sb.append(this.windowBounds);
        sb.append(", popupMargin=");
        sb.append(this.popupMargin);
        sb.append(", effectiveTransformOrigin=");
        PrimitiveHasher.appendAll(sb, effective, ", localTransformOrigin=", local, ", popupLayoutPosition=");
        sb.append(this.popupLayoutPosition);
        sb.append(")");
        return sb.toString();
    }
}
