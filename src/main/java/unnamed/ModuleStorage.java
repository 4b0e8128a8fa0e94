package unnamed;

import kotlinx.coroutines.flow.StateFlow;

// AppSettings' saved-state reader: the selected main page (key selected_main_page, first page 0) as a flow.
public final class ModuleStorage {
    public final RegistryHolder registry;
    public final StateFlow<Integer> stateFlow;

    public ModuleStorage(RegistryHolder registry) {
        this.registry = registry;
        this.stateFlow = registry.handle.getStateFlow("selected_main_page", 0);
    }
}
