/*
 * A Function1 whose invoke picks one of four branches by kind, casting first and second to the
 * types that branch needs. Kinds 0 and 1 set transforms on a GraphicsLayerScope from animated
 * values. Kind 2 returns a cache-draw result that paints a popup shape. Kind 3, and any other
 * value, sets paging accessibility actions on a semantics receiver. The two typed constructors fix
 * kind at 2 or 3, while the general one accepts any kind along with untyped arguments.
 */
package unnamed;

import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

// One-argument function whose behaviour is chosen by kind.
public final class StateDispatcher
        implements Function1 {

    /**
     * Branch selector; the meaning of flag also depends on the branch.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    /**
     * Kind 2: first is the popup position, second the node provider, and flag is passed on to
     * PopupShapeDrawer.
     */
    public StateDispatcher(PopupLayoutPosition popupLayoutPosition, Function0 nodeProvider, boolean shouldAnimate) {
        this.kind = 2;
        this.first = popupLayoutPosition;
        this.second = nodeProvider;
        this.flag = shouldAnimate;
    }

    /**
     * Kind 3 reaches the default branch; flag picks vertical or horizontal paging.
     */
    public StateDispatcher(boolean isMenuShown, SuspendOwner context, CoroutineScope scope) {
        this.kind = 3;
        this.flag = isMenuShown;
        this.first = context;
        this.second = scope;
    }

    @Override
    public Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                GraphicsLayerScope layerScope = (GraphicsLayerScope) obj;
                State animation = (State) this.first;
                layerScope.getClass();
                float animatedValue = ((Number) animation.getValue()).floatValue();
                if (this.flag) {
                    // Maps an animated value in 0..1 to a scale in 0.8..1.0, so 0.5 gives 0.9;
                    // alpha follows the raw value.
                    float scale = (animatedValue * 0.2f) + 0.8f;
                    layerScope.setScaleX(scale);
                    layerScope.setScaleY(scale);
                    layerScope.setAlpha(animatedValue);
                } else {
                    // The shift is (1 − value) × distance in dp × density, so a value of 0 gives
                    // the full distance in px and a value of 1 gives 0; alpha stays fully opaque.
                    layerScope.setTranslationY(((-animatedValue) + 1.0f) * (Dps.unbox(((DragGestureDetector) ((SelectionHandle) this.second)).getDistance()) * layerScope.getDensity()));
                    layerScope.setAlpha(1.0f);
                }
                return unit;
            case 1:
                GraphicsLayerScope translatedLayer = (GraphicsLayerScope) obj;
                BatchTask batchTask = (BatchTask) this.first;
                MutableFloatState animatedFloat = (MutableFloatState) this.second;
                translatedLayer.getClass();
                float factor = batchTask.getFactor();
                float shift = factor * animatedFloat.getValue();
                // flag flips the direction of the shift.
                translatedLayer.setTranslationX(this.flag ? -shift : shift);
                return unit;
            case 2:
                CacheDrawScope drawScope = (CacheDrawScope) obj;
                PopupLayoutPosition popupLayoutPosition = (PopupLayoutPosition) this.first;
                Function0 nodeProvider = (Function0) this.second;
                drawScope.getClass();
                // This branch returns the result of onDrawBehind, not Unit.
                return drawScope.onDrawBehind(new PopupShapeDrawer(nodeProvider, popupLayoutPosition.showBelow, popupLayoutPosition.showAbove, PathFactory.create(), this.flag));
            default:
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) obj;
                // flag true sets pageUp and pageDown with selectors 0 and 1; false sets pageLeft
                // and pageRight with selectors 2 and 3.
                if (this.flag) {
                    ScrollPageAction firstAction = new ScrollPageAction((SuspendOwner) this.first, (CoroutineScope) this.second, (byte) 0);
                    KProperty[] properties = SemanticsKeys.properties;
                    receiver.set(SemanticsKeys.pageUp, new AccessibilityAction(null, firstAction));
                    ScrollPageAction secondAction = new ScrollPageAction((SuspendOwner) this.first, (CoroutineScope) this.second, (byte) 1);
                    receiver.set(SemanticsKeys.pageDown, new AccessibilityAction(null, secondAction));
                } else {
                    ScrollPageAction firstAction = new ScrollPageAction((SuspendOwner) this.first, (CoroutineScope) this.second, (byte) 2);
                    KProperty[] properties = SemanticsKeys.properties;
                    receiver.set(SemanticsKeys.pageLeft, new AccessibilityAction(null, firstAction));
                    ScrollPageAction secondAction = new ScrollPageAction((SuspendOwner) this.first, (CoroutineScope) this.second, (byte) 3);
                    receiver.set(SemanticsKeys.pageRight, new AccessibilityAction(null, secondAction));
                }
                return unit;
        }
    }

    /**
     * General constructor, used for kinds 0 and 1; no check limits kind, and values other than
     * 0..2 fall to the default branch.
     */
    public StateDispatcher(byte kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }
}
