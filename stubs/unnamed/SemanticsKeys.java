// Adapter: the tree's semantics keys (SemanticsKeys; SemanticsActionKeys, SemanticsDelegates are mended to it), the real androidx.compose.ui.semantics keys.
package unnamed;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import kotlin.reflect.KProperty;

public final class SemanticsKeys {
    // The compiled property setters read the library's delegated-property array first; the value
    // is never used.
    public static final KProperty[] properties = new KProperty[0];

    public static final SemanticsPropertyKey pageUp = SemanticsActions.INSTANCE.getPageUp();
    public static final SemanticsPropertyKey pageDown = SemanticsActions.INSTANCE.getPageDown();
    public static final SemanticsPropertyKey pageLeft = SemanticsActions.INSTANCE.getPageLeft();
    public static final SemanticsPropertyKey pageRight = SemanticsActions.INSTANCE.getPageRight();
    public static final SemanticsPropertyKey onClick = SemanticsActions.INSTANCE.getOnClick();

    // Unit-valued markers of compose-ui's window content: readOnlyMarker is popup() (the Popup's
    // content sets it, CanvasContentLambda), hiddenMarker its sibling dialog().
    public static final SemanticsPropertyKey readOnlyMarker = SemanticsProperties.INSTANCE.getIsPopup();
    public static final SemanticsPropertyKey hiddenMarker = SemanticsProperties.INSTANCE.getIsDialog();

    private SemanticsKeys() {
    }
}
