// Adapter: the tree's draw-node interface (draw(NodeDrawScope)), the real androidx.compose.ui.node.DrawModifierNode.
package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DrawModifierNode;

public interface DrawingNode extends DrawModifierNode {
    void draw(NodeDrawScope scope);

    @Override
    default void draw(ContentDrawScope scope) {
        draw(new NodeDrawScope(scope));
    }
}
