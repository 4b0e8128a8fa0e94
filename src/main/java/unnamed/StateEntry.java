package unnamed;

// A live saved-state entry (RegistryHolder.entries) that takes a new value.
public interface StateEntry {
    void set(Object value);
}
