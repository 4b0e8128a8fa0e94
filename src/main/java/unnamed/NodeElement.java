package unnamed;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.node.DelegatableNodeKt;
import kotlin.jvm.functions.Function0;

/**
 * Creates and updates a LayoutNodeImpl from an orientation, a selectable flag, an interaction
 * source and a provider.
 */
final class NodeElement extends ModifierNodeElement {
    public final Orientation type;
    public final boolean selectable;
    public final SemanticRole interactionSource;
    public final Function0 provider;

    public NodeElement(Orientation orientation, boolean selectable, SemanticRole interactionSource, Function0 nodeProvider) {
        this.type = orientation;
        this.selectable = selectable;
        this.interactionSource = interactionSource;
        this.provider = nodeProvider;
    }

    @Override
    public final ModifierNode create() {
        LayoutNodeImpl layoutNodeImpl = new LayoutNodeImpl(null, null, true, this.selectable, null, this.interactionSource, this.provider);
        // Orientation is not a constructor argument, so it is set right after construction.
        layoutNodeImpl.orientation = this.type;
        return layoutNodeImpl;
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        LayoutNodeImpl layoutNodeImpl = (LayoutNodeImpl) modifierNode;
        Orientation current = layoutNodeImpl.orientation;
        Orientation updated = this.type;
        // Invalidation happens only when the orientation reference changes. The remaining
        // arguments are passed to update every time.
        if (current != updated) {
            layoutNodeImpl.orientation = updated;
            DelegatableNodeKt.invalidateSubtree(layoutNodeImpl);
        }
        layoutNodeImpl.update(null, null, true, this.selectable, null, this.interactionSource, this.provider);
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
        // The provider is compared by identity, but the interaction source uses equals. A null
        // interaction source throws here and in hashCode.
        return this.type == nodeElement.type && this.selectable == nodeElement.selectable && this.interactionSource.equals(nodeElement.interactionSource) && this.provider == nodeElement.provider;
    }

    @Override
    public final int hashCode() {
        // 29791 is 31 * 31 * 31.
        return this.provider.hashCode() + PrimitiveHasher.combine(this.interactionSource.value, Easing.combine(Easing.combine(this.type.hashCode() * 29791, 31, true), 31, this.selectable), 31);
    }
}
