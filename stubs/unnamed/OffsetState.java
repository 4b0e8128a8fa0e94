// Stand-in: the offset state of TransitionNode (its library type is not in the tree): whether a placement
// takes the anchor position as the node's offset anchor, and the anchor taken.
package unnamed;

public final class OffsetState {
    public boolean takesAnchor = true;
    public long offsetAnchor;

    public boolean poll() {
        return takesAnchor;
    }
}
