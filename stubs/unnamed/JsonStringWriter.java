// Stand-in: kotlinx-serialization's JSON writer into a pooled char buffer (its buffer is private).
package unnamed;

public final class JsonStringWriter {
    public final byte kind;
    public char[] buffer;
    public int size;

    public JsonStringWriter(byte kind) {
        this.kind = kind;
    }

    public void write(String text) {
        int needed = this.size + text.length();
        if (needed > this.buffer.length) {
            this.buffer = java.util.Arrays.copyOf(this.buffer, Math.max(needed, this.buffer.length * 2));
        }
        text.getChars(0, text.length(), this.buffer, this.size);
        this.size = needed;
    }

    // The buffer goes back to the pool.
    public void release() {
        CharBufferPool.INSTANCE.release(this.buffer);
    }

    @Override
    public String toString() {
        return new String(this.buffer, 0, this.size);
    }
}
