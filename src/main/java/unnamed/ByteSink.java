/*
 * Declares a closable, flushable byte sink that writes a given number of bytes out of an okio
 * Buffer.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;

import okio.Buffer;
import okio.Timeout;

public interface ByteSink extends Closeable, Flushable {
    @Override
    void close();

    Timeout timeout();

    @Override
    void flush();

    void write(long byteCount, Buffer source);
}
