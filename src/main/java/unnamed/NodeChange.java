package unnamed;

// A change to a list of nodes; a filter tells the removals (RemovalChange) from the rest.
public abstract class NodeChange {
    public final Object node;

    protected NodeChange(Object node) {
        this.node = node;
    }
}
