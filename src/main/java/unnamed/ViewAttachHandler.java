/*
 * Serves as one of three callbacks for an interop view holder, chosen by kind: 0 reacts to new
 * layout coordinates, 1 to the node being attached to an owner, and any other value to placement.
 * All three share the holder and its LayoutNode. Branch 0 also reads and rewrites the holder's
 * location array, positionInWindow and insets to decide whether window insets must be sent again.
 * Branch 1 registers the holder with the AndroidViewsHandler before making the wrapped view the
 * holder's child.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.layout.Placeable.PlacementScope;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.AndroidViewsHandler;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ViewAttachHandler implements Function1 {

    public final byte kind;
    public final LayoutNodeBuilder holder;
    public final LayoutNode node;

    public ViewAttachHandler(LayoutNodeBuilder holder, LayoutNode node, byte kind) {
        this.kind = kind;
        this.holder = holder;
        this.node = node;
    }

    @Override
    public Object invoke(Object value) {
        byte k = kind;
        Unit unit = Unit.INSTANCE;
        LayoutNode node = this.node;
        LayoutNodeBuilder holder = this.holder;
        switch(k) {
            case 0: {
                LayoutCoordinates coordinates = (LayoutCoordinates) value;
                LayoutNodeBuilder.updateLayout(holder, node);
                {
                    AndroidComposeView owner = ((AndroidComposeView) holder.owner);
                    owner.onInteropViewLayoutChange(holder);
                }
                // The old screen location is read before getLocationOnScreen overwrites
                // holder.location in place, so a move can still be detected afterwards.
                int oldX = holder.location[0];
                int oldY = holder.location[1];
                View view = holder.view;
                view.getLocationOnScreen(holder.location);
                long oldPositionInWindow = holder.positionInWindow;
                long newPositionInWindow =
                        holder.positionInWindow = LayoutCoordinatesKt.positionInWindow(coordinates);
                // Insets are sent again only when some are stored and the screen location or the
                // window position has changed since the last layout.
                if (holder.insets != null) {
                    if (oldX != holder.location[0]
                            || oldY != holder.location[1]
                            || !Intrinsics.areEqual(oldPositionInWindow, newPositionInWindow)) {
                        WindowInsetsCompat boundsCompat = holder.insets;
                        WindowInsets platformInsets = holder.insetsFor(boundsCompat)
                                .toWindowInsets();
                        // When toWindowInsets yields null, nothing is dispatched.
                        if (platformInsets != null) {
                            view.dispatchApplyWindowInsets(platformInsets);
                        }
                    }
                }
                return unit;
            }
            case 1: {
                View view = holder.view;
                Owner owner = (Owner) value;
                // Only an AndroidComposeView owner gets the registration below; any other owner
                // goes straight to attaching the view.
                AndroidComposeView androidComposeViewOrNull = owner instanceof AndroidComposeView ? (AndroidComposeView) owner : null;
                if (androidComposeViewOrNull != null) {
                    AndroidViewsHandler viewsHandler = androidComposeViewOrNull.getAndroidViewsHandler$ui();
                    // Both direction maps are filled, so holder and node can each be looked up
                    // from the other.
                    viewsHandler.getHolderToLayoutNode().put(holder, node);
                    viewsHandler.addView(holder);
                    viewsHandler.getLayoutNodeToHolder().put(node, holder);
                    // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES.
                    holder.setImportantForAccessibility(1);
                    ViewCompat.setAccessibilityDelegate(holder, new InteropAccessibilityDelegate(
                            androidComposeViewOrNull, node, androidComposeViewOrNull, viewsHandler));
                }
                // The view is added only when the holder is not already its parent, so a repeated
                // call does not add it again.
                if (view.getParent() != holder) {
                    holder.addView(view);
                }
                return unit;
            }
            default: {
                PlacementScope event = (PlacementScope) value;
                LayoutNodeBuilder.updateLayout(holder, node);
                return unit;
            }
        }
    }
}
