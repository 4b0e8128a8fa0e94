package unnamed;

import androidx.lifecycle.SavedStateHandle;
import java.util.HashMap;
import java.util.Map;

// AppSettings' saved state: the activity's SavedStateHandle as SettingsAction tag 2 writes it (its inlined set()).
public final class RegistryHolder {
    public final SavedStateHandle handle;

    // Live entries by key, set before the store; the app registers none, so a write goes to the store alone.
    public final Map<String, Object> entries = new HashMap<>();

    public final Store store = new Store();

    public RegistryHolder(SavedStateHandle handle) {
        this.handle = handle;
    }

    public final class Store {
        public void save(Object value, String key) {
            handle.set(key, value);
        }
    }
}
