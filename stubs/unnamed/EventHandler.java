// Stand-in: compose-ui's hit-test source (NodeCoordinator.HitTestSource) of the build LocalDescendantVisitor came from;
// the served one is internal, its kind and hit-test members are name-mangled, and it has no sibling-sharing test.
package unnamed;

public interface EventHandler {
    // Whether a node of this kind keeps events that fall outside its children.
    boolean matches(ModifierNode modifier);

    // The node kind bit this source hit-tests.
    int getPriority();

    void dispatchEvent(ContentScale node, long rootBounds, HitResults hitResult, int depth, boolean dispatchIntoTree);

    // Whether a hit on this layout node lets its siblings be hit too.
    boolean canHandle(HitResults rootBounds, ContentScale hitResult);

    boolean isEnabled(ContentScale node);
}
