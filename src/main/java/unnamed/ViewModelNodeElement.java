package unnamed;

import androidx.compose.ui.node.DelegatableNodeKt;
import kotlin.jvm.internal.Intrinsics;

final class ViewModelNodeElement extends ModifierNodeElement {
    public final NodeModel model;

    public ViewModelNodeElement(NodeModel themeColors) {
        this.model = themeColors;
    }

    @Override // unnamed.ModifierNodeElement
    public final ModifierNode create() {
        NodeModel themeColors = this.model;
        themeColors.getClass();
        ViewModelNode node = new ViewModelNode();
        node.model = themeColors;
        return node;
    }

    @Override // unnamed.ModifierNodeElement
    public final void update(ModifierNode elementNode) {
        ViewModelNode node = (ViewModelNode) elementNode;
        node.getClass();
        NodeModel current = node.model;
        NodeModel themeColors = this.model;
        // On a model swap, the old model's state is cleared before the node takes the new one.
        // Keeping the same instance leaves the state untouched. An update is requested in both
        // cases.
        if (current != themeColors) {
            current.state.setValue(null);
            themeColors.getClass();
            node.model = themeColors;
        }
        DelegatableNodeKt.invalidateSubtree(node);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ViewModelNodeElement) && Intrinsics.areEqual(this.model, ((ViewModelNodeElement) obj).model);
    }

    @Override
    public final int hashCode() {
        // model must be non-null here, and createNode also requires it.
        return this.model.hashCode();
    }
}
