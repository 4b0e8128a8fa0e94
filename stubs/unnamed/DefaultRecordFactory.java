// Stand-in: the record factory a LayoutNode pass starts with: a plain record of the two names.
package unnamed;

public final class DefaultRecordFactory implements RecordFactory {
    @Override
    public RecordEntry create(String first, String second) {
        return new RecordEntry(first, second);
    }
}
