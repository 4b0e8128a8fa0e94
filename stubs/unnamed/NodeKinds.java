// Adapter: compose-ui's NodeKind, a value class over its bit mask (Java sees the mask itself).
package unnamed;

public final class NodeKinds {
    private NodeKinds() {
    }

    public static int mask(int kind) {
        return kind;
    }
}
