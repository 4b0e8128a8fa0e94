// Stand-in: what a Screen (see there) is anchored by; its library class is not in the tree.
package unnamed;

public final class Anchor {
}
