package unnamed;

import androidx.compose.ui.draw.CacheDrawModifierNode;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

// foundation's border node (Modifier.border): width (alpha, in dp), brush (fill) and shape (drawState). No caller in
// the app.
public final class ShapeElement extends DelegatingNode implements SemanticsModifierNode {
    public final CacheDrawModifierNode layer;
    public float alpha;
    // foundation's border cache for generic outlines is private to it; BorderDrawBlock draws without one.
    public Object parent;
    public Brush fill;
    public Shape drawState;

    public ShapeElement(float alpha, Brush fill, Shape drawState) {
        this.alpha = alpha;
        this.fill = fill;
        this.drawState = drawState;
        // The node creates and delegates its own cache in the constructor; layer keeps that
        // handle.
        BorderDrawBlock state = new BorderDrawBlock(this, (byte) 11);
        CacheDrawModifierNode child = DrawModifierKt.CacheDrawModifierNode(state);
        delegate(child);
        this.layer = child;
    }

    /**
     * Never invalidates automatically nor marks bounds.
     */
    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final boolean isImportantForBounds() {
        return false;
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver receiver) {
        // Semantics come only from drawState.
        SemanticsPropertiesKt.setShape(receiver, this.drawState);
    }
}
