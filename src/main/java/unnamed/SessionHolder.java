/*
 * Pairs a platform text input service with an AtomicReference that starts null, so a pending value
 * can be set and taken atomically.
 */
package unnamed;

import androidx.compose.ui.text.input.PlatformTextInputService;
import java.util.concurrent.atomic.AtomicReference;

public final class SessionHolder {
    public final PlatformTextInputService session;
    public final AtomicReference pending;

    public SessionHolder(PlatformTextInputService session) {
        this.session = session;
        this.pending = new AtomicReference<>(null);
    }
}
