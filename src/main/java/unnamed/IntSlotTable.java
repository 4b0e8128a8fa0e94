package unnamed;

/**
 * A 10-slot value buffer with a bitmask indicating which slots have been written.
 */
public final class IntSlotTable {

    public final int[] slots = new int[10];
    public int mask;

    public int getFlaggedValue() {
        // Bit 16 marks slot 4 as written. An unwritten slot reads as 65535.
        if ((mask & 16) != 0) {
            return slots[4];
        }
        return 65535;
    }

    public void setSlot(int slot, int value) {
        // Out-of-range slots are ignored and leave the mask unchanged.
        if (slot < 0 || slot >= slots.length) return;
        mask |= (1 << slot);
        slots[slot] = value;
    }
}
