/*
 * Disposable handle that empties the ring-buffer slot at its sequence when disposed, but only if
 * that slot still holds this handle. Every check runs under the buffer's monitor, so head and slot
 * contents are read together.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class SlotReleaser implements DisposableHandle {
    public final RingBuffer buffer;
    public final long sequence;
    public final Object item;
    public final Continuation callback;

    public SlotReleaser(RingBuffer buffer, long sequence, Object item, Continuation callback) {
        this.buffer = buffer;
        this.sequence = sequence;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        RingBuffer buffer = this.buffer;
        synchronized (buffer) {
            // A sequence below the head has already left the buffer, so nothing is cleared.
            if (sequence >= buffer.head()) {
                Object[] items = buffer.slots;
                long sequence = this.sequence;
                // Masking with length - 1 turns the sequence into an index, which requires a
                // power-of-two array: length 8 and sequence 13 give index 5. The identity check
                // leaves slots that have been reused untouched.
                if (items[((int) sequence) & (items.length - 1)] == this) {
                    RingBuffer.setAt(items, sequence, SharedFlowKt.NO_VALUE);
                    buffer.cleanUp();
                }
            }
        }
    }
}
