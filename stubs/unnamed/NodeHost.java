// Stand-in: the owner a LayoutNode pass is made for (its library type is not in the tree; the pass only keeps it).
package unnamed;

public interface NodeHost {
}
