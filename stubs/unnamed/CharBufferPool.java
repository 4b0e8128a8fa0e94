// Stand-in: kotlinx-serialization's pool of char buffers for JSON strings (its fields are private): the pooled arrays and their total size.
package unnamed;

import kotlin.collections.ArrayDeque;

public final class CharBufferPool {
    public static final CharBufferPool INSTANCE = new CharBufferPool();
    // Buffers beyond this many chars in total are left to the garbage collector.
    private static final int MAX_CHARS = 2 * 1024 * 1024;
    public final ArrayDeque arrays = new ArrayDeque();
    public int totalChars;

    private CharBufferPool() {
    }

    @SuppressWarnings("unchecked")
    public void release(char[] buffer) {
        synchronized (this) {
            if (this.totalChars + buffer.length < MAX_CHARS) {
                this.totalChars += buffer.length;
                this.arrays.addLast(buffer);
            }
        }
    }
}
