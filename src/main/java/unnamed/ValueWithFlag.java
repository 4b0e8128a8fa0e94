/*
 * Immutable pair of a value and a boolean, offered through ToggleState: getValue returns the value
 * and isActive returns the flag.
 */
package unnamed;

public final class ValueWithFlag implements ToggleState {
    public final Object value;
    public final boolean enabled;

    public ValueWithFlag(Object value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    @Override // unnamed.ToggleState
    public final boolean isActive() {
        return this.enabled;
    }

    @Override // unnamed.ToggleState
    public final Object getValue() {
        return this.value;
    }
}
