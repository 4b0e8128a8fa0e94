// Stand-in: foundation's indication node (IndicationModifierNode is private): it hands on to the node the indication
// factory made, undelegating the old one when the element changes.
package unnamed;

import androidx.compose.ui.node.DelegatableNode;

public final class IndicationNode extends ModifierNode {
    public DelegatableNode state;

    public void attach(DelegatableNode node) {
        delegate(node);
    }

    public void detach(DelegatableNode node) {
        undelegate(node);
    }
}
