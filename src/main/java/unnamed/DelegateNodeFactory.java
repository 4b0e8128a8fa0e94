package unnamed;

final class DelegateNodeFactory extends NodeElement
{
    public final UnaryFunction modifier;

    public DelegateNodeFactory(final UnaryFunction modifier) {
        this.modifier = modifier;
    }

    /**
     * Each created node starts with this factory's modifier.
     */
    @Override
    public final ModifierNode create() {
        final ChainedProcessor chainedProcessor = new ChainedProcessor();
        chainedProcessor.processor = this.modifier;
        return chainedProcessor;
    }

    @Override
    public final void update(final ModifierNode modifierNode) {
        final ChainedProcessor chainedProcessor = (ChainedProcessor)modifierNode;
        final UnaryFunction processor = chainedProcessor.processor;
        final UnaryFunction modifier = this.modifier;
        // The node is invalidated only when the modifier reference differs, so a reused factory
        // causes no extra work.
        if (modifier != processor) {
            chainedProcessor.processor = modifier;
            chainedProcessor.invalidate();
        }
    }

    @Override
    public final boolean equals(final Object o) {
        // Equality is by modifier reference. Equal factories therefore share a modifier and also
        // hash alike.
        return this == o || (o instanceof DelegateNodeFactory && ((DelegateNodeFactory)o).modifier == this.modifier);
    }

    @Override
    public final int hashCode() {
        return this.modifier.hashCode();
    }

}
