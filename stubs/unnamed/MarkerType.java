// Stand-in: the library-private marker that tags a view list SystemBarStyler's child scan looks for; nothing here makes one.
package unnamed;

public final class MarkerType {
    private MarkerType() {
    }
}
