// Adapter: the tree's Modifier.Node base (ElementNode, NodeBase are mended to it), a real androidx.compose.ui.Modifier.Node;
// a DelegatingNode, so that a node can hand on to delegate nodes (StateFactoryHolder's indication).
package unnamed;

import androidx.compose.ui.node.DelegatingNode;

public abstract class ModifierNode extends DelegatingNode {
    // The tree overrides the lifecycle under these names; the real node calls them.
    public boolean shouldAutoInvalidate() {
        return true;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        return shouldAutoInvalidate();
    }

    @Override
    public void onAttach() {
        onStart();
    }

    @Override
    public void onDetach() {
        onStop();
    }
}
