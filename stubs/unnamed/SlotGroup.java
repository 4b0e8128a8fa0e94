// Stand-in: one group of a slot table as NodeIterator hands it out (compose-runtime's SlotTableGroup is private): the
// table, the group's index and the table version it was read at.
package unnamed;

public final class SlotGroup {
    public final CompositionSlotTable table;
    public final int group;
    public final int version;

    public SlotGroup(CompositionSlotTable table, int group, int version) {
        this.table = table;
        this.group = group;
        this.version = version;
    }
}
