// Stand-in: compose-runtime's slot table as NodeIterator reads it (the library keeps these fields private): the group
// records (five ints each, the group's size at +3), the version that each change bumps, and whether a writer is open.
package unnamed;

public final class CompositionSlotTable {
    public int[] groups = new int[0];
    public int version;
    public boolean writerOpen;
}
