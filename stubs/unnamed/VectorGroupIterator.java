// Stand-in: the iterator over a vector group's children (VectorGroup's own iterator is private).
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Walks the group's children in list order; remove always throws UnsupportedOperationException.
 */
public final class VectorGroupIterator implements Iterator, KMappedMarker {
    private final Iterator children;

    public VectorGroupIterator(VectorGroup group) {
        this.children = group.children.iterator();
    }

    @Override
    public boolean hasNext() {
        return children.hasNext();
    }

    @Override
    public Object next() {
        return children.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
