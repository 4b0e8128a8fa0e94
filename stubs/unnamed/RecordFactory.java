// Stand-in: the record factory a LayoutNode pass delegates to (its library type is not in the tree).
package unnamed;

public interface RecordFactory {
    RecordEntry create(String first, String second);
}
