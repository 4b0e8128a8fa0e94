package unnamed;

/**
 * Both arrays are created with the same fixed length, limit, and never grow.
 */
public final class SlotTable {
    public int count;

    public final Object[] values;

    public final SlotEntry[] entries;

    public final SlotOwner owner;

    public SlotTable(final int limit, final SlotOwner owner) {
        this.owner = owner;
        this.values = new Object[limit];
        this.entries = new SlotEntry[limit];
    }
}
