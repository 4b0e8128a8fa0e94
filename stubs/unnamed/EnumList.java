// Adapter: an enum's entries (Kotlin's EnumEntries, a List of the constants in declaration order) as the app's code
// reads them: get(index) and count().
package unnamed;

import java.util.AbstractList;
import java.util.List;
import kotlin.enums.EnumEntriesKt;

public final class EnumList<E extends Enum<E>> extends AbstractList<E> {
    private final List<E> entries;

    public EnumList(E[] values) {
        this.entries = EnumEntriesKt.enumEntries(values);
    }

    @Override
    public E get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }

    public int count() {
        return entries.size();
    }
}
