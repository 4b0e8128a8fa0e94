// Stand-in: foundation's lazy-layout item animator (androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator)
// as far as DisplayingDisappearingItemsNode reaches into it: the list of disappearing items, reset and the node that
// displays them are private to the library.
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation;
import java.util.ArrayList;
import java.util.List;

public final class DisappearAnimator {
    public final List<LazyLayoutItemAnimation> disappearingItems = new ArrayList<>();
    public DisplayingDisappearingItemsNode attachedNode;

    // Drops the running animations (and with them the disappearing items).
    public void reset() {
        disappearingItems.clear();
    }

    // The cast of a disappearing item to the item animation type.
    public static LazyLayoutItemAnimation checkCast(Object item) {
        return (LazyLayoutItemAnimation) item;
    }
}
