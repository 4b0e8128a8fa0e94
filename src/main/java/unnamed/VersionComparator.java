package unnamed;

import java.util.Comparator;

// The changelog's comparators (merged): kind 0 orders by the selector's version, newest first; kind 1
// (VersionParser.ORDER) is the versions' own order.
public final class VersionComparator implements Comparator<Object> {
    public final KeySelector selector;
    public final byte kind;

    public VersionComparator(KeySelector selector, byte kind) {
        this.selector = selector;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 0) {
            return ((Version) selector.invoke(b)).compareTo((Version) selector.invoke(a));
        }
        return ((Version) a).compareTo((Version) b);
    }
}
