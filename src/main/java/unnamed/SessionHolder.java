package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Pairs a session with a pending slot that starts null.
 */
public final class SessionHolder {
    public final Session session;
    public final AtomicReference pending;

    public SessionHolder(Session session) {
        this.session = session;
        this.pending = new AtomicReference<>(null);
    }
}
