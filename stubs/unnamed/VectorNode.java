// Stand-in: compose-ui's vector node base (androidx.compose.ui.graphics.vector.VectorNode is sealed, so the tree's
// vector group cannot extend it).
package unnamed;

public abstract class VectorNode {
}
