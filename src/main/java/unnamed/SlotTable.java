/*
 * Holds two parallel arrays sized by limit, one for values and one for thread context elements,
 * plus a count and the owning coroutine context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class SlotTable {
    public int count;

    public final Object[] values;

    public final ThreadContextElement[] entries;

    public final CoroutineContext owner;

    public SlotTable(final int limit, final CoroutineContext owner) {
        this.owner = owner;
        this.values = new Object[limit];
        this.entries = new ThreadContextElement[limit];
    }
}
