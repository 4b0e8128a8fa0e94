// Stand-in: the unidentified holder whose two key sets ObserverRegistrar fills (kind 0 the secondary one).
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class ObserverHost {
    public final Set<Object> primary = new LinkedHashSet<>();
    public final Set<Object> secondary = new LinkedHashSet<>();
}
