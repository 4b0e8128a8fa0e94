/*
 * Carries an int depth in a commonmark custom node and dispatches itself to the visitor it is
 * given.
 */
package unnamed;

import org.commonmark.node.CustomNode;
import org.commonmark.node.Visitor;

public final class IntNode extends CustomNode {
   public int depth;

   @Override
   public final void accept(Visitor visitor) {
      visitor.visit(this);
   }
}
