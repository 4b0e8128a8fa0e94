// Stand-in: the unidentified value whose key ObserverRegistrar registers.
package unnamed;

public final class ObserverPayload {
    public final Object key;

    public ObserverPayload(Object key) {
        this.key = key;
    }
}
