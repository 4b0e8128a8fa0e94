// Adapter: merged value-less node hook (SumoWallpaper.APPLY_NODE_HOOK, kind 12), handed on to ComposeUiNode.ApplyOnDeactivatedNodeAssertion.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NodeHook implements Function1<ComposeUiNode, Unit> {
    public final byte kind;

    public NodeHook(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(ComposeUiNode node) {
        return ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion().invoke(node);
    }
}
