package unnamed;

// A node taken out of the list.
public final class RemovalChange extends NodeChange {
    public RemovalChange(Object node) {
        super(node);
    }
}
