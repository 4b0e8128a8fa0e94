// Stand-in: a shared flow's buffer as its emitters' dispose (SlotReleaser) reads it; kotlinx.coroutines keeps
// SharedFlowImpl's buffer, head and tail clean-up private. Values and waiting emitters sit in a power-of-two ring from
// index head on; an entry taken back is NO_VALUE, and such entries at the tail are dropped.
package unnamed;

import kotlinx.coroutines.flow.SharedFlowKt;

public class RingBuffer {
    public Object[] slots = new Object[8];
    public long start;
    public int size;

    public long head() {
        return start;
    }

    public void cleanUp() {
        while (size > 0 && slots[(int) (start + size - 1) & (slots.length - 1)] == SharedFlowKt.NO_VALUE) {
            setAt(slots, start + --size, null);
        }
    }

    public static void setAt(Object[] items, long index, Object value) {
        items[(int) index & (items.length - 1)] = value;
    }
}
