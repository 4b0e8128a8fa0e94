// Stand-in: the transition node whose placement block OffsetAnimation is (it matches no node of the served animation
// library): its offset state (G) and the alignment its content is placed with, if any (J).
package unnamed;

public final class et0 {
    public final OffsetState G = new OffsetState();
    public ActionOptions J;
}
