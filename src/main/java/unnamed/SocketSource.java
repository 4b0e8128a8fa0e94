package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;
import okio.Buffer;
import okio.Okio;
import okio.Segment;
import okio.SegmentPool;
import okio.Source;
import okio.Timeout;

public final class SocketSource implements Source {
  public final SocketHolder holder;
  public final InputStream input;
  public final SocketTimeout timeout;

  public SocketSource(SocketHolder holder) throws IOException {
    this.holder = holder;

    Socket socket = (Socket) holder.socket;
    input = socket.getInputStream();
    this.timeout = new SocketTimeout(socket);
  }

  @Override
  public final long read(Buffer sink, long byteCount) {
    try {
      if (sink == null) throw new NullPointerException();
      // A zero count returns at once without touching the sink; a negative count is logged and
      // also reads nothing.
      if (byteCount == 0) return 0;
      if (byteCount < 0) {
        CoroutineGuard.fail(PrimitiveHasher.concat(byteCount, "byteCount < 0: "));
        return 0;
      }

      timeout.throwIfReached();
      Segment tail = sink.writableSegment$okio(1);
      // 8192 is the segment size.
      long maxToCopy = Math.min(byteCount, 8192 - tail.limit);
      int bytesRead;
      try {
        timeout.enter();
        try {
          try {
            bytesRead = input.read(tail.data, tail.limit, (int) maxToCopy);
          } catch (IOException e) {
            throw timeout.exit() ? timeout.newTimeoutException(e) : e;
          }
        } catch (Throwable e) {
          timeout.exit();
          throw e;
        }
        // Even after a successful read, timeout.exit() returning true discards the bytes and throws
        // timeout.newTimeoutException(null) instead.
        if (timeout.exit()) {
          throw timeout.newTimeoutException(null);
        }
      } catch (AssertionError e) {
        // Assertion errors that Okio.isAndroidGetsocknameError recognises surface as IOException; all others propagate
        // unchanged.
        if (Okio.isAndroidGetsocknameError(e)) throw new IOException(e);
        throw e;
      }
      if (bytesRead == -1) {
        // At end of stream an unused tail is unlinked from the sink and handed to SegmentPool.recycle, so no
        // empty segment stays behind.
        if (tail.pos == tail.limit) {
          // We allocated a tail segment, but didn't end up needing it. Recycle!
          sink.head = tail.pop();
          SegmentPool.recycle(tail);
        }
        return -1;
      }
      // Both counters advance only after a read returned data.
      tail.limit += bytesRead;
      sink.setSize$okio(sink.size() + bytesRead);
      return bytesRead;
    } catch (Throwable thrown) {
      // Rethrows checked exceptions without declaring them, keeping the interface signature.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void close() {
    try {
      SocketHolder connection = this.holder;
      timeout.enter();
      alreadyClosed: {
        notShutDown: {
          try {
            try {
              AtomicInteger closeBits = (AtomicInteger) connection.closeBits;
              Socket socket = (Socket) connection.socket;
              // Marks the input as closed; the socket itself closes once both directions are.
              while (true) {
                int current = closeBits.get();
                int updated;
                // Bit 2 marks the input closed, so a second close sees it set and does nothing.
                if ((current & 2) != 0) {
                  updated = 0;
                } else {
                  updated = current | 2;
                  // Lost the race with another closer; reread the bits and retry.
                  if (!closeBits.compareAndSet(current, updated)) {
                    continue;
                  }
                }
                if (updated != 0) {
                  // A value of 3 means both directions are now marked closed, so the whole socket
                  // closes.
                  if (updated != 3) {
                    if (!socket.isClosed() && !socket.isInputShutdown()) {
                      try {
                        socket.shutdownInput();
                        break;
                      } catch (UnsupportedOperationException e) {
                        input.close();
                        break;
                      }
                    }
                    // Nothing left to shut down, so the later exit() result is not turned into an
                    // exception.
                    break notShutDown;
                  }
                  socket.close();
                  break;
                }
                break alreadyClosed;
              }
            } catch (IOException e) {
              throw timeout.exit() ? timeout.newTimeoutException(e) : e;
            }
          } catch (Throwable e) {
            timeout.exit();
            throw e;
          }
          if (timeout.exit()) {
            throw timeout.newTimeoutException(null);
          }
          return;
        }
        timeout.exit();
        return;
      }
      timeout.exit();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final Timeout timeout() {
    return timeout;
  }

  @Override public final String toString() {
    return "source(" + holder.socket + ")";
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
