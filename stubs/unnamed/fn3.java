// Stand-in: one group of a slot table as NodeIterator hands it out (compose-runtime's SlotTableGroup is private): the
// table, the group's index and the table version it was read at.
package unnamed;

public final class fn3 {
    public final en3 table;
    public final int group;
    public final int version;

    public fn3(en3 table, int group, int version) {
        this.table = table;
        this.group = group;
        this.version = version;
    }
}
