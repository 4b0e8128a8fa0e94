/*
 * Modifier element for a LayoutNodeImpl: create builds a fresh node from the stored orientation,
 * flag, role and provider, and update copies them onto an existing node. Orientation is not part
 * of the node's constructor or update arguments, so it is assigned right after construction and
 * compared separately on update. equals and hashCode cover all four fields.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.node.DelegatableNodeKt;
import kotlin.jvm.functions.Function0;

/**
 * Creates and updates a LayoutNodeImpl from an orientation, a selectable flag, a role and a
 * provider.
 */
final class NodeElement extends ModifierNodeElement {
    public final Orientation orientation;
    public final boolean selectable;
    public final SemanticRole role;
    public final Function0 provider;

    public NodeElement(Orientation orientation, boolean selectable, SemanticRole role, Function0 nodeProvider) {
        this.orientation = orientation;
        this.selectable = selectable;
        this.role = role;
        this.provider = nodeProvider;
    }

    @Override
    public final ModifierNode create() {
        // The fixed arguments null, null and true are passed the same way in update, so only
        // selectable, role and provider differ between elements.
        LayoutNodeImpl layoutNodeImpl = new LayoutNodeImpl(null, null, true, this.selectable, null, this.role, this.provider);
        layoutNodeImpl.orientation = this.orientation;
        return layoutNodeImpl;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        LayoutNodeImpl layoutNodeImpl = (LayoutNodeImpl) modifierNode;
        Orientation current = layoutNodeImpl.orientation;
        Orientation updated = this.orientation;
        if (current != updated) {
            layoutNodeImpl.orientation = updated;
            // The subtree is invalidated only when the orientation actually changes; an unchanged
            // orientation skips this step, while update below always runs.
            DelegatableNodeKt.invalidateSubtree(layoutNodeImpl);
        }
        layoutNodeImpl.update(null, null, true, this.selectable, null, this.role, this.provider);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NodeElement.class != obj.getClass()) {
            return false;
        }
        NodeElement nodeElement = (NodeElement) obj;
        // The provider is compared by identity, but the role uses equals. A null role throws here
        // and in hashCode.
        return this.orientation == nodeElement.orientation && this.selectable == nodeElement.selectable && this.role.equals(nodeElement.role) && this.provider == nodeElement.provider;
    }

    @Override
    public final int hashCode() {
        return this.provider.hashCode() + PrimitiveHasher.combine(this.role.value, Easing.combine(Easing.combine(this.orientation.hashCode() * 29791, 31, true), 31, this.selectable), 31);
    }
}
