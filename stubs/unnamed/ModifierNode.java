// Adapter: the tree's Modifier.Node base (ElementNode, NodeBase are mended to it), a real androidx.compose.ui.Modifier.Node;
// a DelegatingNode, so that a node can hand on to delegate nodes (StateFactoryHolder's indication).
// Stand-in part: the chain state compose-ui keeps internal (kind bits, child, delegate, attached), which
// LocalDescendantVisitor reads as fields; the real chain keeps its own copy, so only stand-in chains fill these.
package unnamed;

import androidx.compose.ui.node.DelegatingNode;

public abstract class ModifierNode extends DelegatingNode {
    public int kindSet;
    // The kinds of this node and of every node after it in the chain.
    public int aggregateKindSet;
    public ModifierNode child;
    // The node this one is a delegate of (itself when it is no delegate).
    public ModifierNode node = this;
    public ModifierNode delegate;
    public boolean attached;

    // The first node from this one on that has a kind of mask (NodeChain.head(kind)).
    public ModifierNode headOfKind(int mask) {
        for (ModifierNode n = this; n != null && (n.aggregateKindSet & mask) != 0; n = n.child) {
            if ((n.kindSet & mask) != 0) {
                return n;
            }
        }
        return null;
    }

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
