package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class hg0 implements aq3 {
  public final h30 l;
  public final InputStream j;
  public final sp3 k;

  public hg0(h30 l) throws IOException {
    this.l = l;

    Socket socket = (Socket) l.k;
    j = socket.getInputStream();
    this.k = new sp3(socket);
  }

  @Override
  public final long g(long byteCount, eu sink) {
    try {
      if (sink == null) throw new NullPointerException();
      // A zero count returns at once without touching the sink; a negative count is logged and
      // also reads nothing.
      if (byteCount == 0) return 0;
      if (byteCount < 0) {
        Logger.e(Easing2.j(byteCount, "byteCount < 0: "));
        return 0;
      }

      k.f();
      cf3 tail = sink.L(1);
      // 8192 is the segment size.
      long maxToCopy = Math.min(byteCount, 8192 - tail.c);
      int bytesRead;
      try {
        k.h();
        try {
          try {
            bytesRead = j.read(tail.a, tail.c, (int) maxToCopy);
          } catch (IOException e) {
            throw k.i() ? k.k(e) : e;
          }
        } catch (Throwable e) {
          k.i();
          throw e;
        }
        // Even after a successful read, k.i() returning true discards the bytes and throws
        // k.k(null) instead.
        if (k.i()) {
          throw k.k(null);
        }
      } catch (AssertionError e) {
        // Assertion errors that bq4.a recognises surface as IOException; all others propagate
        // unchanged.
        if (bq4.a(e)) throw new IOException(e);
        throw e;
      }
      if (bytesRead == -1) {
        // At end of stream an unused tail is unlinked from the sink and handed to ff3.a, so no
        // empty segment stays behind.
        if (tail.b == tail.c) {
          // We allocated a tail segment, but didn't end up needing it. Recycle!
          sink.j = tail.a();
          ff3.a(tail);
        }
        return -1;
      }
      // Both counters advance only after a read returned data.
      tail.c += bytesRead;
      sink.k += bytesRead;
      return bytesRead;
    } catch (Throwable thrown) {
      // Rethrows checked exceptions without declaring them, keeping the interface signature.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final void close() {
    try {
      h30 connection = this.l;
      sp3 timeout = this.k;
      timeout.h();
      alreadyClosed: {
        notShutDown: {
          try {
            try {
              AtomicInteger closeBits = (AtomicInteger) connection.l;
              Socket socket = (Socket) connection.k;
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
                        j.close();
                        break;
                      }
                    }
                    // Nothing left to shut down, so the later k.i() result is not turned into an
                    // exception.
                    break notShutDown;
                  }
                  socket.close();
                  break;
                }
                break alreadyClosed;
              }
            } catch (IOException e) {
              throw timeout.i() ? timeout.k(e) : e;
            }
          } catch (Throwable e) {
            timeout.i();
            throw e;
          }
          if (timeout.i()) {
            throw timeout.k(null);
          }
          return;
        }
        timeout.i();
        return;
      }
      timeout.i();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public final y84 d() {
    return k;
  }

  @Override public final String toString() {
    return "source(" + (Socket) l.k + ")";
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
