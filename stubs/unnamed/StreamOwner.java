// Stand-in: the HTTP exchange a request body is written for (OkHttp's Exchange; the served version's body-complete
// report takes other arguments): it keeps the reported outcome and hands the exception back.
package unnamed;

import java.io.IOException;
import okhttp3.internal.connection.RealCall;

public final class StreamOwner {
    public final Object call;
    public boolean requestDone;
    public IOException failure;

    public StreamOwner(RealCall call) {
        this.call = call;
    }

    // bodyComplete(requestDone, e) with the defaults the mask names.
    public static IOException finish(StreamOwner owner, boolean requestDone, IOException e, int mask) {
        owner.requestDone = requestDone;
        owner.failure = e;
        return e;
    }
}
