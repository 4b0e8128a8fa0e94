// Stand-in: a java.util.Set view of a MutableScatterSet (compose-runtime's ScatterSetWrapper hands out only a read-only set).
package unnamed;

import androidx.collection.MutableScatterSet;
import java.util.AbstractSet;
import java.util.Iterator;

public final class SetWrapper extends AbstractSet {
    public final MutableScatterSet backing;

    public SetWrapper(MutableScatterSet backing) {
        this.backing = backing;
    }

    @Override
    public Iterator iterator() {
        return this.backing.asSet().iterator();
    }

    @Override
    public int size() {
        return this.backing.getSize();
    }

    @Override
    public boolean contains(Object o) {
        return this.backing.contains(o);
    }
}
