// Stand-in: a drag gesture's receiver that keeps the last drag amount (a packed Offset).
package unnamed;

public final class DragTracker {
    public long lastValue;
}
