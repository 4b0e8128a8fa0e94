/*
 * Modifier element that attaches a NodeModel to a ViewModelNode. create builds a new node with the
 * model. update swaps the model only when it is a different instance, first setting the old
 * model's state to null, and then invalidates the node's subtree.
 */
package unnamed;

import androidx.compose.ui.node.DelegatableNodeKt;
import kotlin.jvm.internal.Intrinsics;

final class ViewModelNodeElement extends ModifierNodeElement {
    public final NodeModel model;

    public ViewModelNodeElement(NodeModel model) {
        this.model = model;
    }

    @Override // unnamed.ModifierNodeElement
    public final ModifierNode create() {
        NodeModel elementModel = this.model;
        // A null model fails here before any node is created.
        elementModel.getClass();
        ViewModelNode node = new ViewModelNode();
        node.model = elementModel;
        return node;
    }

    @Override // unnamed.ModifierNodeElement
    public final void update(ModifierNode elementNode) {
        ViewModelNode node = (ViewModelNode) elementNode;
        node.getClass();
        NodeModel current = node.model;
        NodeModel elementModel = this.model;
        if (current != elementModel) {
            // The outgoing model's state is set to null before the node switches to the new model.
            current.state.setValue(null);
            elementModel.getClass();
            node.model = elementModel;
        }
        // Runs on every update, including when the model instance is unchanged.
        DelegatableNodeKt.invalidateSubtree(node);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Compares models with Intrinsics.areEqual (null-aware equals), whereas update checks
        // identity.
        return (other instanceof ViewModelNodeElement) && Intrinsics.areEqual(this.model, ((ViewModelNodeElement) other).model);
    }

    @Override
    public final int hashCode() {
        return this.model.hashCode();
    }
}
