package unnamed;

final class ViewModelNodeElement extends ModifierNodeElement {
    public final ThemeColors model;

    public ViewModelNodeElement(ThemeColors themeColors) {
        this.model = themeColors;
    }

    @Override // unnamed.ModifierNodeElement
    public final ModifierNode create() {
        ThemeColors themeColors = this.model;
        themeColors.getClass();
        ViewModelNode node = new ViewModelNode();
        node.model = themeColors;
        return node;
    }

    @Override // unnamed.ModifierNodeElement
    public final void update(ModifierNode elementNode) {
        ViewModelNode node = (ViewModelNode) elementNode;
        node.getClass();
        ThemeColors current = node.model;
        ThemeColors themeColors = this.model;
        // On a model swap, the old model's state is cleared before the node takes the new one.
        // Keeping the same instance leaves the state untouched. An update is requested in both
        // cases.
        if (current != themeColors) {
            current.state.setValue(null);
            themeColors.getClass();
            node.model = themeColors;
        }
        NodeUpdates.requestUpdate(node);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ViewModelNodeElement) && UiHelpers.areEqual(this.model, ((ViewModelNodeElement) obj).model);
    }

    @Override
    public final int hashCode() {
        // model must be non-null here, and createNode also requires it.
        return this.model.hashCode();
    }
}
