package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds an owner and a factory. Each node's state is built by calling the factory with that owner,
 * and equality covers both fields.
 */
final class StateFactoryHolder extends ModifierNodeElement {
    public final EventChannel owner;
    public final StateFactory factory;

    public StateFactoryHolder(EventChannel owner, StateFactory factory) {
        this.owner = owner;
        this.factory = factory;
    }

    @Override
    public final ModifierNode create() {
        HeldState state = this.factory.create(this.owner);
        StateNode node = new StateNode();
        node.state = state;
        node.attach(state);
        return node;
    }

    @Override
    public final void update(ModifierNode r) {
        StateNode node = (StateNode) r;
        // A fresh state is built on every update. The old one is detached before the new one is
        // attached, so the node never holds two at once.
        HeldState next = this.factory.create(this.owner);
        node.detach(node.state);
        node.state = next;
        node.attach(next);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StateFactoryHolder)) {
            return false;
        }
        StateFactoryHolder other = (StateFactoryHolder) o;
        return Intrinsics.areEqual(this.owner, other.owner)
                && this.factory.equals(other.factory);
    }

    @Override
    public final int hashCode() {
        // This calls owner.hashCode(), so a null owner fails here even though equals goes through
        // ListHelpers.
        int result = this.owner.hashCode();
        return (result * 31) + this.factory.hashCode();
    }
}
