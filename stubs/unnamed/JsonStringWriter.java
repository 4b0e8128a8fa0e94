// Stand-in: kotlinx-serialization's JSON writer into a pooled char buffer (JsonToStringWriter; its buffer is private),
// as the library's writer interface, which the real encoder writes through.
package unnamed;

import kotlinx.serialization.json.internal.InternalJsonWriter;
import kotlinx.serialization.json.internal.StringOpsKt;

public final class JsonStringWriter implements InternalJsonWriter {
    public final byte kind;
    public char[] buffer;
    public int size;

    public JsonStringWriter(byte kind) {
        this.kind = kind;
    }

    @Override
    public void writeLong(long value) {
        write(String.valueOf(value));
    }

    @Override
    public void writeChar(char c) {
        write(String.valueOf(c));
    }

    @Override
    public void writeQuoted(String text) {
        StringBuilder quoted = new StringBuilder();
        StringOpsKt.printQuoted(quoted, text);
        write(quoted.toString());
    }

    @Override
    public void write(String text) {
        int needed = this.size + text.length();
        if (needed > this.buffer.length) {
            this.buffer = java.util.Arrays.copyOf(this.buffer, Math.max(needed, this.buffer.length * 2));
        }
        text.getChars(0, text.length(), this.buffer, this.size);
        this.size = needed;
    }

    // The buffer goes back to the pool.
    @Override
    public void release() {
        CharBufferPool.INSTANCE.release(this.buffer);
    }

    @Override
    public String toString() {
        return new String(this.buffer, 0, this.size);
    }
}
