/*
 * Wraps an okio sink so that a write, flush or close failure is reported once to a StreamOwner
 * through StreamOwner.finish before it propagates. Written bytes are counted only after the
 * delegate accepts them, and the first write also reads the owner call's event listener. Closing
 * happens at most once and also reports completion, with a null exception, through the same
 * once-only path.
 */
package unnamed;

import java.io.IOException;
import okhttp3.internal.connection.RealCall;
import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public final class GuardedWriter extends ForwardingSink {
    public final StreamOwner owner;
    public boolean closed;
    public boolean firstWrite = true;
    public boolean failed;
    public long bytesWritten;

    public GuardedWriter(StreamOwner owner, Sink sink) {
        super(sink);
        this.owner = owner;
    }

    /**
     * The failed flag makes reporting happen once: after the first call, including the one made by
     * a clean close, exceptions come back unchanged and the owner is not called again.
     */
    public final IOException markFailure(IOException iOException) {
        if (this.failed) {
            return iOException;
        }
        this.failed = true;
        return StreamOwner.finish(this.owner, true, iOException, 4);
    }

    @Override
    public final void close() throws IOException {
        if (!this.closed) {
            this.closed = true;
            try {
                super.close();
                markFailure(null);
            } catch (Exception e) {
                if (!(e instanceof IOException)) {
                    throw e;
                }
                // What gets thrown is whatever markFailure returns, which on the first failure is
                // the result of StreamOwner.finish and not necessarily the caught exception.
                IOException failure = markFailure((IOException) e);
                failure.getClass();
                throw sneakyThrow(failure);
            }
        }
    }

    @Override
    public final void flush() throws IOException {
        try {
            super.flush();
        } catch (Exception e) {
            if (!(e instanceof IOException)) {
                throw e;
            }
            IOException failure = markFailure((IOException) e);
            failure.getClass();
            throw sneakyThrow(failure);
        }
    }

    @Override
    public final void write(Buffer source, long byteCount) throws IOException {
        // A write after close goes to CoroutineGuard.fail instead of the delegate and returns
        // without counting any bytes.
        if (this.closed) {
            CoroutineGuard.fail("closed");
            return;
        }
        try {
            if (this.firstWrite) {
                this.firstWrite = false;
                ((RealCall) this.owner.call).getEventListener$okhttp().getClass();
            }
            delegate().write(source, byteCount);
            // The count is added only after the delegate returns, so a failing write adds nothing.
            this.bytesWritten += byteCount;
        } catch (Exception e) {
            if (!(e instanceof IOException)) {
                throw e;
            }
            IOException failure = markFailure((IOException) e);
            failure.getClass();
            throw sneakyThrow(failure);
        }
    }

    // Rethrows a checked exception without declaring it, since the overridden methods declare none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
