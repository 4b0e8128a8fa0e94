// Stand-in: the transition node whose placement block OffsetAnimation is (it matches no node of the served animation
// library): its offset state and the alignment its content is placed with, if any.
package unnamed;

public final class TransitionNode {
    public final OffsetState offsetState = new OffsetState();
    public ActionOptions alignment;
}
