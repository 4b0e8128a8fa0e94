package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

public interface LayoutConstants {
    /**
     * The ComposeUiNode companion, touched by the Layout emits in PullRefreshContent and CanvasContentLambda.
     */
    ComposeUiNode.Companion defaultAlignment = ComposeUiNode.Companion;
}
