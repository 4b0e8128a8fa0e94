// Stand-in: okio's socket pair state that SocketSource reads (the socket and its close bits: 1 output closed, 2 input
// closed), which the served okio keeps private.
package unnamed;

import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketHolder {
    public final Object socket;
    public final Object closeBits = new AtomicInteger();

    public SocketHolder(Socket socket) {
        this.socket = socket;
    }
}
