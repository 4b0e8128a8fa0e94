// Stand-in: compose-ui's LayoutNode as its pointer hit-test source (LocalDescendantVisitor) sees it: its modifier-node
// chain and the hit test of its subtree (the library keeps both internal and name-mangles hitTest).
package unnamed;

public class ContentScale {
    public final Chain nodes = new Chain();

    public static final class Chain {
        public ModifierNode head;
    }

    // A stand-in has no bounds or children: each pointer-input node of its chain is on the hit path.
    public void hitTest(long position, HitResults result, int pointerType, boolean isInLayer) {
        for (ModifierNode n = nodes.head; n != null; n = n.child) {
            if ((n.kindSet & 0x10) != 0) {
                result.entries.add(n);
            }
        }
    }
}
