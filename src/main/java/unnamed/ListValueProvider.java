/*
 * Returns, by type, the list's third element as an Integer (0), the list itself (1) or its size
 * (any other value).
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class ListValueProvider implements Function0 {
    public final byte type;
    public final List items;

    public ListValueProvider(List items, byte type) {
        this.type = type;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                Object item = items.get(2);
                // A null element throws NullPointerException here instead of returning null.
                item.getClass();
                return (Integer) item;
            }
            case 1: {
                return items;
            }
            default: {
                return items.size();
            }
        }
    }
}
