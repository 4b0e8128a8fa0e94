// Adapter: a read-only Map over an androidx.collection scatter map (ScatterMap.asMap), as a class the tree constructs.
package unnamed;

import androidx.collection.ScatterMap;
import java.util.AbstractMap;
import java.util.Set;

public final class ImmutableMapWrapper extends AbstractMap {
    private final java.util.Map map;

    public ImmutableMapWrapper(ScatterMap map) {
        this.map = map.asMap();
    }

    @Override
    public Set entrySet() {
        return map.entrySet();
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }
}
