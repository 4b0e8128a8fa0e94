/*
 * A deferred action that, when invoked, adds the payload's key to one of two collections on the
 * host. Kind 0 targets the secondary collection and every other kind the primary. It returns Unit,
 * so it works as a callback with no result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ObserverRegistrar implements Function0
{
    public final byte kind;
    public final ObserverPayload payload;
    public final ObserverHost host;

    public ObserverRegistrar(final ObserverHost host, final ObserverPayload payload, final byte kind) {
        this.kind = kind;
        this.host = host;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        final byte kind = this.kind;
        final Unit instance = Unit.INSTANCE;
        final ObserverPayload payload = this.payload;
        final ObserverHost host = this.host;
        switch (kind) {
            default: {
                host.primary.add(payload.key);
                return instance;
            }
            case 0: {
                host.secondary.add(payload.key);
                return instance;
            }
        }
    }
}
