/*
 * A state object that holds an insertion-ordered map of entries, which starts out empty.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedStateMap extends StateBase
{
    public final LinkedHashMap<Object, Object> entries;

    public LinkedStateMap() {
        this.entries = new LinkedHashMap<Object, Object>();
    }
}
