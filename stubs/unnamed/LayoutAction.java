// Stand-in: the action a LayoutNode pass runs (its library type is not in the tree).
package unnamed;

public interface LayoutAction {
    void apply(LayoutNode node);
}
