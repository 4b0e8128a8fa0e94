/*
 * A modifier element that creates ChainedProcessor nodes holding its Function1. When the element
 * is updated, it puts the new function on the existing node and calls insetsInvalidated only if
 * the reference changed. Equality compares the function by identity, while the hash uses the
 * function's own hashCode.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

final class DelegateNodeFactory extends androidx.compose.ui.node.ModifierNodeElement
{
    public final Function1 modifier;

    public DelegateNodeFactory(final Function1 modifier) {
        this.modifier = modifier;
    }

    @Override
    public final ChainedProcessor create() {
        final ChainedProcessor chainedProcessor = new ChainedProcessor();
        chainedProcessor.processor = this.modifier;
        return chainedProcessor;
    }

    @Override
    public final void update(final Modifier.Node modifierNode) {
        final ChainedProcessor chainedProcessor = (ChainedProcessor)modifierNode;
        final Function1 processor = chainedProcessor.processor;
        final Function1 modifier = this.modifier;
        // The identity check skips invalidation when recomposition passes the same function
        // instance again.
        if (modifier != processor) {
            chainedProcessor.processor = modifier;
            chainedProcessor.insetsInvalidated();
        }
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof DelegateNodeFactory && ((DelegateNodeFactory)o).modifier == this.modifier);
    }

    @Override
    public final int hashCode() {
        return this.modifier.hashCode();
    }

}
