// Stand-in: the owner of ClosingAction's two lambdas, from a library not in the tree (nothing in the tree builds one):
// a screen anchored to a target, with the screen to its left. Applying an anchor records it as the screen's current
// one; a refresh applies the set anchor again.
package unnamed;

public final class Screen {
    public Anchor anchor;
    public Object anchorTarget;
    public Screen left;
    public Anchor appliedAnchor;
    public Object appliedTarget;

    public void applyAnchor(Anchor anchor, Object target) {
        this.appliedAnchor = anchor;
        this.appliedTarget = target;
    }

    public void refresh() {
        if (anchor != null) {
            applyAnchor(anchor, anchorTarget);
        }
    }
}
