// Stand-in: the draw block of the list popup's shape (StateDispatcher kind 2). The list-popup kit it belongs to is not
// in the tree and nothing builds that kind; drawing with it says so.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PopupShapeDrawer implements Function1 {
    public PopupShapeDrawer(Function0 nodeProvider, boolean showBelow, boolean showAbove, PathBuilder path, boolean animate) {
    }

    @Override
    public Object invoke(Object drawScope) {
        throw new UnsupportedOperationException("the list popup's shape drawer is not in the tree");
    }
}
