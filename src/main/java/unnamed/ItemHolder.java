package unnamed;

// A holder of one list item; the mapper unwraps it to the item.
public final class ItemHolder {
    public final Object item;

    public ItemHolder(Object item) {
        this.item = item;
    }
}
