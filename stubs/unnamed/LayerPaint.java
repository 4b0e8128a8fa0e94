// Stand-in: the paint a LayoutNode pass keeps per layer (its library type is not in the tree; nothing reads it here).
package unnamed;

public final class LayerPaint {
}
