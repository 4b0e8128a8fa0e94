// Stand-in: the node of ViewModelNodeElement (its library type is not in the tree): it holds the element's model.
package unnamed;

public final class ViewModelNode extends ModifierNode {
    public NodeModel model;
}
