// Adapter: the tree's draw-node interface (prepareDisplay), the real androidx.compose.ui.node.DrawModifierNode.
package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DrawModifierNode;

public interface ItemNode extends DrawModifierNode {
    void prepareDisplay(ContentDrawScope scope);

    @Override
    default void draw(ContentDrawScope scope) {
        prepareDisplay(scope);
    }
}
