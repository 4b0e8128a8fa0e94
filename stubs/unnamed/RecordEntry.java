// Stand-in: a record made by a LayoutNode pass's record factory (its library type is not in the tree): the two names
// it was made from.
package unnamed;

public final class RecordEntry {
    public final String first;
    public final String second;

    public RecordEntry(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
