package unnamed;

public final class SlotReleaser implements Releasable {
    public final RingBuffer buffer;
    public final long sequence;
    public final Object item;
    public final ContinuationSlot callback;

    public SlotReleaser(RingBuffer buffer, long sequence, Object item, ContinuationSlot callback) {
        this.buffer = buffer;
        this.sequence = sequence;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final void release() {
        RingBuffer buffer = this.buffer;
        // The head check and the slot update happen under the buffer's lock.
        synchronized (buffer) {
            // Sequences below head are already consumed and are left alone.
            if (sequence >= buffer.head()) {
                Object[] items = buffer.slots;
                long sequence = this.sequence;
                // Masking with length-1 needs a power-of-two array. The slot is cleared only if it
                // still holds this releaser, not a later reuse.
                if (items[((int) sequence) & (items.length - 1)] == this) {
                    Slots.setAt(items, sequence, Slots.EMPTY);
                    buffer.cleanUp();
                }
            }
        }
    }
}
