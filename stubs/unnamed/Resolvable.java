// Adapter: the tree's parent-data node interface (resolve), the real androidx.compose.ui.node.ParentDataModifierNode.
package unnamed;

import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

public interface Resolvable extends ParentDataModifierNode {
    Object resolve(Object parentData);

    @Override
    default Object modifyParentData(Density density, Object parentData) {
        return resolve(parentData);
    }
}
