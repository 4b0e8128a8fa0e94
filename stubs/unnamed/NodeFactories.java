// Adapter: the Layout emit's node constructor (NodeFactories.LAYOUT_NODE, ContentScale.CONSTRUCTOR, ...), the real ComposeUiNode.Constructor.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

/** Kotlin cannot name ComposeUiNode (it is internal there), so Kotlin and Java callers both read it here. */
public final class NodeFactories {
    public static final Function0<ComposeUiNode> LAYOUT_NODE = ComposeUiNode.Companion.getConstructor();

    private NodeFactories() {
    }
}
