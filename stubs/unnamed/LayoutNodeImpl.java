// Stand-in: the node NodeElement makes, a clickable node (RecognitionGesture) that also holds an orientation; the
// library node it stands for is not in the tree and nothing in these files reads the orientation. No caller in the app.
package unnamed;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import kotlin.jvm.functions.Function0;

public final class LayoutNodeImpl extends RecognitionGesture {
    public Orientation orientation;

    public LayoutNodeImpl(MutableInteractionSource channel, IndicationNodeFactory indication, boolean interactive, boolean enabled, String label, SemanticRole source, Function0 onAction) {
        super(channel, indication, interactive, enabled, label, source, onAction);
    }
}
