// Stand-in: the direction of a text "select all" (compose-foundation keeps it internal).
package unnamed;

public final class SelectionOrder {
    public final boolean reversed;

    public SelectionOrder(boolean reversed) {
        this.reversed = reversed;
    }
}
