/*
 * Holds two fixed values and compares pairs field by field through Lists.areEqual, with hashCode
 * combining both fields.
 */
package unnamed;

public final class Pair {

    public final Object first, second;

    public Pair(Object a, Object b) { first = a; second = b; }

    public boolean matches(Object a, Object b) {
        // Both arguments must be non-null, since equals is called on them.
        return a.equals(first) && b.equals(second);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Pair) {
            Pair p = (Pair) o;
            return Lists.areEqual(first, p.first) && Lists.areEqual(second, p.second);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null field adds 0, so hashes 2 and 5 give (0 + 2) * 31 + 5 = 67.
        int h = 0;
        if (first != null) h += first.hashCode();
        h = h * 31;
        if (second != null) h += second.hashCode();
        return h;
    }
}
