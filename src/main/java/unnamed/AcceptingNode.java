/*
 * A commonmark custom node that hands itself to a visitor's visit method.
 */
package unnamed;

import org.commonmark.node.CustomNode;
import org.commonmark.node.Visitor;

public final class AcceptingNode extends CustomNode {
    @Override
    public final void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
