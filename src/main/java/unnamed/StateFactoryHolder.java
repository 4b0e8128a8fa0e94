/*
 * Builds an IndicationNode whose delegate comes from asking the indication factory for a node tied
 * to the interaction source. On update the delegate is always replaced: a new one is created, the
 * old one is detached, and the new one is stored and attached. equals and hashCode both use the
 * source and the factory, so two holders with equal fields compare as the same element.
 */
package unnamed;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.ui.node.DelegatableNode;
import kotlin.jvm.internal.Intrinsics;

final class StateFactoryHolder extends ModifierNodeElement {
    public final InteractionSource owner;
    public final IndicationNodeFactory factory;

    public StateFactoryHolder(InteractionSource owner, IndicationNodeFactory factory) {
        this.owner = owner;
        this.factory = factory;
    }

    @Override
    public final ModifierNode create() {
        // The delegate is created before the node exists and is then stored and attached to the
        // node, so the node always has a current delegate.
        DelegatableNode state = this.factory.create(this.owner);
        IndicationNode node = new IndicationNode();
        node.state = state;
        node.attach(state);
        return node;
    }

    @Override
    public final void update(ModifierNode r) {
        IndicationNode node = (IndicationNode) r;
        DelegatableNode next = this.factory.create(this.owner);
        // The old delegate is detached before the field is overwritten; after the field changes,
        // the old one could no longer be reached.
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
        // Combines the two field hashes with the usual multiplier of 31, in the same field order
        // that equals compares.
        int result = this.owner.hashCode();
        return (result * 31) + this.factory.hashCode();
    }
}
