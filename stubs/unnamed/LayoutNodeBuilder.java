// Stand-in: compose-ui's AndroidViewHolder with the state its layout-node lambdas (ViewAttachHandler) read as fields,
// which the library keeps private: the owner, the interop view, its location on screen, its position in the window
// and the last insets applied to it. insetsFor and updateLayout hand on to the library's private insetToLayoutPosition
// and layoutAccordingTo. No caller in the app.
package unnamed;

import android.content.Context;
import android.view.View;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.compose.ui.viewinterop.AndroidViewHolder_androidKt;
import androidx.core.view.WindowInsetsCompat;

public class LayoutNodeBuilder extends AndroidViewHolder {
    public final Owner owner;
    public final View view;
    public final int[] location = new int[2];
    public long positionInWindow;
    public WindowInsetsCompat insets;

    public LayoutNodeBuilder(Context context, CompositionContext parentContext, int compositeKeyHash,
            NestedScrollDispatcher dispatcher, View view, Owner owner) {
        super(context, parentContext, compositeKeyHash, dispatcher, view, owner);
        this.view = view;
        this.owner = owner;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        this.insets = insets;
        return super.onApplyWindowInsets(view, insets);
    }

    // The insets moved to where the view is laid out.
    public WindowInsetsCompat insetsFor(WindowInsetsCompat insets) {
        return (WindowInsetsCompat) PrivateMembers.invoke(AndroidViewHolder.class, "insetToLayoutPosition",
                new Class<?>[] {WindowInsetsCompat.class}, this, insets);
    }

    // Lays the view out at the layout node's position in its root.
    public static void updateLayout(View view, LayoutNode node) {
        PrivateMembers.invoke(AndroidViewHolder_androidKt.class, "layoutAccordingTo",
                new Class<?>[] {View.class, LayoutNode.class}, null, view, node);
    }
}
