// Stand-in: a merged Function1 of compose-foundation (kind 11 only): a text context menu item, handed to its controller with the context.
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaggedAction implements Function1<Object, Object> {
    public final byte kind;
    public final MenuController menu;
    public final Context context;

    public TaggedAction(MenuController menu, Context context, byte kind) {
        this.kind = kind;
        this.menu = menu;
        this.context = context;
    }

    @Override
    public Object invoke(Object itemId) {
        this.menu.onItem.invoke(this.context, itemId);
        return Unit.INSTANCE;
    }
}
