// Stand-in: foundation-layout's weight node (LayoutWeightNode is internal and final): the weight and fill it writes into
// a Row or Column child's parent data.
package unnamed;

import androidx.compose.foundation.layout.RowColumnParentData;
import androidx.compose.ui.node.ParentDataModifierNode;
import androidx.compose.ui.unit.Density;

public final class StateNode extends ModifierNode implements ParentDataModifierNode {
    public float amount;
    public boolean enabled;

    @Override
    public Object modifyParentData(Density density, Object parentData) {
        RowColumnParentData data = parentData instanceof RowColumnParentData ? (RowColumnParentData) parentData : new RowColumnParentData();
        data.setWeight(amount);
        data.setFill(enabled);
        return data;
    }
}
