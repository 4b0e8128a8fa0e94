/*
 * Describes a modifier element with an amount and an enabled flag. create builds a StateNode from
 * the two values, and update copies them onto an existing node. equals and hashCode both use the
 * two values, so an unchanged spec can be told apart from a changed one.
 */
package unnamed;

public final class StateSpec extends ModifierNodeElement {
    public final float amount;
    public final boolean enabled;

    public StateSpec(float amount, boolean enabled) {
        this.amount = amount;
        this.enabled = enabled;
    }

    @Override
    public final ModifierNode create() {
        StateNode node = new StateNode();
        node.amount = this.amount;
        node.enabled = this.enabled;
        return node;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        StateNode node = (StateNode) modifierNode;
        node.amount = this.amount;
        node.enabled = this.enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        StateSpec stateSpec = null;
        StateSpec candidate = obj instanceof StateSpec ? (StateSpec) obj : null;
        if (candidate != null) {
            stateSpec = candidate;
        }
        // Anything that is not a StateSpec, including null, is unequal here.
        if (stateSpec == null || this.amount != stateSpec.amount || this.enabled != stateSpec.enabled) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For enabled true and amount 0 this is 1231 + 0 * 31 = 1231.
        return Boolean.hashCode(this.enabled) + Float.hashCode(this.amount) * 31;
    }
}
