/*
 * Function1 that reports a View's measured width and height to a listener, wrapped in a
 * PackedSize. Both mode branches perform the same steps, and a null view reports a size of 0 by 0.
 * owner is used only through getClass(), which throws NullPointerException if owner is null while
 * a view is present.
 */
package unnamed;

import android.view.View;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetUpdater
        implements Function1 {

    public final byte mode;
    public final AndroidViewHolder owner;
    public final Function1 listener;

    public OffsetUpdater(Function1 listener, AndroidViewHolder owner, byte b) {
        this.mode = b;
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object input) {
        byte mode = this.mode;
        Unit result = Unit.INSTANCE;
        int x = 0;
        Function1 listener = this.listener;
        AndroidViewHolder owner = this.owner;
        View node = (View) input;
        switch (mode) {
            case 0: {
                int y;
                if (node != null) {
                    owner.getClass();
                    x = node.getMeasuredWidth();
                    y = node.getMeasuredHeight();
                } else y = 0;
                // For example, a view measured at 200 by 80 yields pack(200, 80). A null input
                // yields pack(0, 0), because x starts at 0 and y is set to 0.
                long packed = PackedSize.pack(x, y);
                // The listener receives a fresh PackedSize on every call, even when the size has
                // not changed.
                listener.invoke(new PackedSize(packed));
                listener.getClass();
                return result;
            }
            default: {
                int y;
                if (node != null) {
                    owner.getClass();
                    x = node.getMeasuredWidth();
                    y = node.getMeasuredHeight();
                } else y = 0;
                long packed = PackedSize.pack(x, y);
                listener.invoke(new PackedSize(packed));
                listener.getClass();
                return result;
            }
        }
    }
}
