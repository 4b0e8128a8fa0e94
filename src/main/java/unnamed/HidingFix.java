/*
 * Immutable pair of two flags with value-based equals, hashCode and toString, so two instances
 * holding the same flags compare equal and hash alike.
 */
package unnamed;

public final class HidingFix {
    public final boolean enabled;
    public final boolean available;

    public HidingFix(boolean enabled, boolean available) {
        this.enabled = enabled;
        this.available = available;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HidingFix)) {
            return false;
        }
        HidingFix that = (HidingFix) other;
        if (this.enabled != that.enabled) {
            return false;
        }
        return this.available == that.available;
    }

    @Override
    public final int hashCode() {
        // Gives 31 times the hash of enabled plus the hash of available, consistent with equals
        // comparing both fields.
        return Boolean.hashCode(this.available) + (Boolean.hashCode(this.enabled) * 31);
    }

    @Override
    public final String toString() {
        return "HidingFix(enabled=" + this.enabled + ", available=" + this.available + ")";
    }
}
