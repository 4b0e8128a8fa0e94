// Adapter: merged node-setter class (SumoWallpaper.SET_MODIFIER/SET_LOCALS/SET_MEASURE_POLICY/SET_KEY_HASH), handed on to ComposeUiNode's setters.
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class NodeUpdaters implements Function2<ComposeUiNode, Object, Unit> {
    public final byte kind;

    public NodeUpdaters(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(ComposeUiNode node, Object value) {
        Function2 setter;
        switch (kind) {
            case 21:
                setter = ComposeUiNode.Companion.getSetModifier();
                break;
            case 22:
                setter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                break;
            case 23:
                setter = ComposeUiNode.Companion.getSetMeasurePolicy();
                break;
            default:
                setter = ComposeUiNode.Companion.getSetCompositeKeyHash();
                break;
        }
        return (Unit) setter.invoke(node, value);
    }
}
