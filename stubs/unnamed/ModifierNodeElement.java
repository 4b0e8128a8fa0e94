// Adapter: the tree's element base (NodeElementBase, NodeElement as a base, w52 are mended to it), the real androidx.compose.ui.node.ModifierNodeElement over ModifierNode.
package unnamed;

// Fixes the node type so that the tree's create()/update(ModifierNode) override the real ones.
public abstract class ModifierNodeElement extends androidx.compose.ui.node.ModifierNodeElement<ModifierNode> {
}
