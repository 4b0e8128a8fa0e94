// Stand-in: the owner of a text context menu (compose-foundation keeps it internal): the current selection, the menu state and the item handler.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MenuController {
    // Gives (AnnotatedString text, TextRange range) in a FloatPair, or null without a selection.
    public final Function0 selection;
    public final Object menuState;
    // Runs a menu item: (Context, Integer android item id).
    public final Function2 onItem;

    public MenuController(Function0 selection, Object menuState, Function2 onItem) {
        this.selection = selection;
        this.menuState = menuState;
        this.onItem = onItem;
    }

    public FloatPair currentSelection() {
        return (FloatPair) this.selection.invoke();
    }
}
