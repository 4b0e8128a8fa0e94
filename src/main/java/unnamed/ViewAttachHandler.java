package unnamed;

import android.view.View;
import android.view.WindowInsets;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A single handler whose behaviour is chosen by kind.
 */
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
                LayoutCoordinates2 coordinates = (LayoutCoordinates2) value;
                Lists.updateLayout(holder, node);
                {
                    AndroidComposeView owner = ((AndroidComposeView) holder.owner);
                    owner.N = true;
                }
                // Read before getLocationOnScreen overwrites holder.location in place.
                int oldX = holder.location[0];
                int oldY = holder.location[1];
                View view = holder.view;
                view.getLocationOnScreen(holder.location);
                long oldPositionInWindow = holder.positionInWindow;
                long newPositionInWindow =
                        holder.positionInWindow = coordinates.positionInWindow();
                // Insets are re-sent only when the screen location or window position changed, not
                // on every layout pass.
                if (holder.insets != null) {
                    if (oldX != holder.location[0]
                            || oldY != holder.location[1]
                            || !Intrinsics.areEqual(oldPositionInWindow, newPositionInWindow)) {
                        ViewInsets boundsCompat = holder.insets;
                        WindowInsets platformInsets = holder.insetsFor(boundsCompat)
                                .toWindowInsets();
                        // A null conversion skips dispatch.
                        if (platformInsets != null) {
                            view.dispatchApplyWindowInsets(platformInsets);
                        }
                    }
                }
                return unit;
            }
            case 1: {
                View view = holder.view;
                uo2 owner = (uo2) value;
                AndroidComposeView androidComposeViewOrNull = owner instanceof AndroidComposeView ? (AndroidComposeView) owner : null;
                // Both maps and the child view are registered only when the owner is an
                // AndroidComposeView.
                if (androidComposeViewOrNull != null) {
                    AndroidViewsHandler viewsHandler = androidComposeViewOrNull.getAndroidViewsHandler$ui();
                    viewsHandler.getHolderToLayoutNode().put(holder, node);
                    viewsHandler.addView(holder);
                    viewsHandler.getLayoutNodeToHolder().put(node, holder);
                    // 1 is View.IMPORTANT_FOR_ACCESSIBILITY_YES.
                    holder.setImportantForAccessibility(1);
                    ViewTreeListener.attach(holder, new p6(
                            androidComposeViewOrNull, node, androidComposeViewOrNull, viewsHandler));
                }
                // addView throws if the view already has a parent, so a view already under holder
                // is left alone.
                if (view.getParent() != holder) {
                    holder.addView(view);
                }
                return unit;
            }
            default: {
                Event event = (Event) value;
                Lists.updateLayout(holder, node);
                return unit;
            }
        }
    }
}
