// Stand-in: compose-ui's HitTestResult as LocalDescendantVisitor reads it (the library keeps both fields private): the
// nodes hit, outermost first, and the index of the last hit accepted.
package unnamed;

public final class HitResults {
    public final NodeList entries = new NodeList(0, new ModifierNode[16]);
    public int index = -1;
}
