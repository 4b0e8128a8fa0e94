// Stand-in: the registration a saveable-state registry hands back (compose-runtime-saveable keeps it in a private
// lambda): unregistering takes the provider off its key's list, and the key off the registry once its list is empty.
package unnamed;

import androidx.collection.MutableScatterMap;
import androidx.compose.runtime.saveable.SaveableStateRegistry;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class RegistryEntry implements SaveableStateRegistry.Entry {
    private final MutableScatterMap registry;
    private final String key;
    private final Function0 provider;

    public RegistryEntry(MutableScatterMap registry, String key, Function0 provider, byte kind) {
        this.registry = registry;
        this.key = key;
        this.provider = provider;
    }

    @Override
    public void unregister() {
        List providers = (List) registry.remove(key);
        if (providers != null) {
            providers.remove(provider);
            if (!providers.isEmpty()) {
                registry.set(key, providers);
            }
        }
    }
}
