/*
 * Immutable value of three flags, showBelow, showAbove and isRightAligned, with equality, hashing
 * and toString over all three.
 */
package unnamed;

public final class PopupLayoutPosition {
    public final boolean showAbove;
    public final boolean showBelow;
    public final boolean isRightAligned;

    /**
     * The constructor takes showBelow first, unlike the field declarations, so callers must pass
     * the flags in parameter order: below, above, right-aligned.
     */
    public PopupLayoutPosition(boolean showBelow, boolean showAbove, boolean isRightAligned) {
        this.showBelow = showBelow;
        this.showAbove = showAbove;
        this.isRightAligned = isRightAligned;
    }

    public final boolean equals(Object candidate) {
        if (this == candidate) return true;
        if (!(candidate instanceof PopupLayoutPosition)) return false;
        PopupLayoutPosition other = (PopupLayoutPosition) candidate;
        if (this.showBelow != other.showBelow) return false;
        if (this.showAbove != other.showAbove) return false;
        return this.isRightAligned == other.isRightAligned;
    }

    public final int hashCode() {
        // Passes showBelow's hash times 31, together with showAbove, to
        // PreferenceStore.hashBoolean, then adds isRightAligned's hash.
        return Boolean.hashCode(this.isRightAligned) + PreferenceStore.hashBoolean(Boolean.hashCode(this.showBelow) * 31, 31, this.showAbove);
    }

    public final String toString() {
        return "PopupLayoutPosition(showBelow=" + this.showBelow + ", showAbove=" + this.showAbove + ", isRightAligned=" + this.isRightAligned + ")";
    }
}
