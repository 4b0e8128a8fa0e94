// Adapter: the tree's Modifier.Node base (ElementNode, NodeBase are mended to it), a real androidx.compose.ui.Modifier.Node.
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class ModifierNode extends Modifier.Node {
    // The tree overrides the lifecycle under these names; the real node calls them.
    public boolean shouldAutoInvalidate() {
        return true;
    }

    public void onStart() {
    }

    public void onStop() {
    }

    @Override
    public final boolean getShouldAutoInvalidate() {
        return shouldAutoInvalidate();
    }

    @Override
    public void onAttach() {
        onStart();
    }

    @Override
    public void onDetach() {
        onStop();
    }
}
