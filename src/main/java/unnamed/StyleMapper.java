/*
 * A single Function1 whose result depends on the mode byte. The branches cover constants (true,
 * false, NaN and Unit), semantics helpers, a resource lookup, work posted to a view's handler,
 * string formatting and parsing, and four drawing routines. The drawing routines fill and stroke
 * shapes through PointerEventBuilder in a small unit coordinate space. The AndroidHostView
 * constructor ignores its argument and fixes mode 6, which always returns false.
 */
package unnamed;

import androidx.compose.ui.graphics.Path.Direction;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode;
import androidx.compose.ui.node.CompositionLocalConsumerModifierNodeKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;
import kotlin.collections.CollectionsKt;

public final class StyleMapper implements Function1 {
    public final byte mode;

    public StyleMapper(AndroidHostView host) {
        this.mode = 6;
    }

    public StyleMapper(byte b) {
        this.mode = b;
    }

    @Override
    public final Object invoke(Object arg) {
        byte mode = this.mode;
        Unit a = Unit.INSTANCE;

        switch (mode) {
            case 0: {
                InputDeviceInfo info = (InputDeviceInfo) arg;
                // A null info gives true; only a non-null info with toolType 2 gives false.
                return !(info != null && info.toolType == 2);
            }
            case 1: {
                // Halves the input, so 12f becomes 6f; a null argument throws on unboxing.
                return ((Float) arg) / 2.0f;

            }
            case 2: {
                return Boolean.TRUE;
            }
            case 3: {
                return Float.NaN;
            }
            case 4: {
                return Boolean.TRUE;
            }
            case 5: {
                return Boolean.TRUE;
            }
            case 6: {
                return Boolean.FALSE;
            }
            case 7: {
                return InputHelpers.collectSemantics((SemanticsNode) arg);
            }

            case 8: {
                return (Modifier.Element) arg;
            }
            case 9: {
                CompositionLocalConsumerModifierNode holder = (CompositionLocalConsumerModifierNode) arg;

                ProvidableCompositionLocal factory = AndroidCompositionLocals_androidKt.getLocalConfiguration();
                CompositionLocalConsumerModifierNodeKt.currentValueOf(holder, factory);

                // Resources come from the node's current LocalContext; the configuration is read
                // first, but its value is not used in this branch.
                return ((Context) CompositionLocalConsumerModifierNodeKt.currentValueOf(holder, AndroidCompositionLocals_androidKt.getLocalContext())).getResources();
            }
            case 10: {
                SemanticsNode node = (SemanticsNode) arg;

                return InputHelpers.collectSemantics(node);
            }
            case 11: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg;
                KProperty[] properties = SemanticsKeys.properties;

                // The marker is set to Unit, so its presence is what matters, not its value.
                receiver.set(SemanticsKeys.hiddenMarker, a);
                return a;
            }
            case 12: {
                return a;
            }
            case 13: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) arg;
                KProperty[] properties = SemanticsKeys.properties;

                receiver.set(SemanticsKeys.readOnlyMarker, a);
                return a;
            }
            case 14: {
                return a;
            }
            case 15: {
                return a;
            }
            case 16: {
                return a;
            }
            case 17: {
                return a;
            }
            case 18: {
                AndroidHostView view = (AndroidHostView) arg;
                // The view must be attached, because View.getHandler returns null otherwise.
                // Posting runs the pending work later on the handler's thread, not inside this
                // call.
                view.getHandler().post(new DispatchRunnable(view.pendingWork, (byte) 3));
                return a;
            }
            case 19: {
                return a;
            }
            case 20: {
                return a;
            }
            case 21: {
                return (Boolean) arg;
            }
            case 22: {
                // Returns true for any change other than a RemovalChange, including null, since
                // instanceof is false for null.
                return !((NodeChange) arg instanceof RemovalChange);
            }
            case 23: {
                FloatPair pair = (FloatPair) arg;
                // Both parts must be Strings; for example, ("a", "b") yields "a: b".
                return ((String) pair.first) + ": " + ((String) pair.second);
            }
            case 24: {
                String str = (String) arg;
                return StringParser.parse(str);
            }
            case 25: {
                ItemHolder holder = (ItemHolder) arg;

                return holder.item;
            }
            case 26: {
                PointerEventBuilder arg1 = (PointerEventBuilder) arg;

                // Shapes sit at or above y = 0, with negative y values reaching up to about -0.97,
                // in a unit space scaled elsewhere. The long arguments are colours, passed through
                // unchanged.
                arg1.fill(ShapeBuilders.createRectPath(-0.025f, -0.8f, 0.025f, 0.0f, 0.0f), -61306328823365632L, 0.2f);
                arg1.fill(ShapeBuilders.createRectPath(-0.09f, -0.06f, 0.09f, 0.0f, 0.02f), -61306328823365632L, 0.2f);

                PathBuilder builder = PathFactory.create();

                builder.moveTo(0.0f, -0.62f);
                builder.cubicTo(0.12f, -0.62f, 0.12f, -0.76f, 0.04f, -0.76f);

                arg1.stroke(builder, -61306328823365632L, 0.02f);

                arg1.fill(ShapeBuilders.polygon(-0.1f, -0.97f, 0.1f, -0.97f, 0.07f, -0.8f, -0.07f, -0.8f), -61306328823365632L, 0.2f);
                arg1.fill(ShapeBuilders.polygon(-0.07f, -0.94f, 0.07f, -0.94f, 0.05f, -0.83f, -0.05f, -0.83f), -34626026340352L, 0.0f);

                return a;
            }
            case 27: {
                PointerEventBuilder arg1 = (PointerEventBuilder) arg;

                PathBuilder builder = PathFactory.create();
                builder.setFillType(1);

                if (Float.isNaN(-0.44f) || Float.isNaN(-0.72f) || Float.isNaN(0.44f) || Float.isNaN(0.0f)) {
                    PathFactory.reportError("Invalid rectangle, make sure no value is NaN");
                }
                // The rectangle is created lazily and reused by the builder
                RectF rect = builder.rect;
                if (rect == null) {
                    rect = new RectF();
                    builder.rect = rect;
                }
                rect.set(-0.44f, -0.72f, 0.44f, 0.0f);
                Path path = builder.path;
                RectF bounds = builder.rect;
                // The rectangle is a closed subpath of the same path that the arch below extends,
                // and the two are filled together in one call.
                path.addRect(bounds, PathFactory.toDirection(Direction.CounterClockwise));

                // This arch adds a second closed subpath: up from the base at ±0.16, curving over
                // at about y -0.52.
                builder.moveTo(-0.16f, 0.0f);
                builder.lineTo(-0.16f, -0.32f);
                builder.cubicTo(-0.16f, -0.52f, 0.16f, -0.52f, 0.16f, -0.32f);
                builder.lineTo(0.16f, 0.0f);
                builder.close();

                arg1.fill(builder, -13331578486784L, 0.5f);
                arg1.fill(ShapeBuilders.createRectPath(-0.47f, -0.78f, 0.47f, -0.72f, 0.0f), -5953039420620800L, 0.3f);

                arg1.stroke(ShapeBuilders.polyline(-0.44f, -0.6f, 0.44f, -0.6f), -11324269686423552L, 0.02f);

                return a;
            }
            case 28: {
                PointerEventBuilder arg1 = (PointerEventBuilder) arg;

                int i = 0;
                while (i < 4) {
                    // Four passes give x -0.15, -0.05, 0.05 and 0.15. halfWidth is x - 0.3, so the
                    // first pass gives -0.45.
                    float x = -0.15f + ((float) i * 0.1f);
                    float halfWidth = x + -0.3f;

                    arg1.stroke(ShapeBuilders.polyline(x, -0.52f, x, -0.6f, x, -0.08f, x, 0.0f, -0.22f, halfWidth, -0.3f, halfWidth, 0.22f, halfWidth, 0.3f, halfWidth),
                            -27410146275622912L, 0.025f);

                    i = i + 1;
                }

                arg1.fill(ShapeBuilders.createRectPath(-0.22f, -0.52f, 0.22f, -0.08f, 0.03f), -65823229964451840L, 0.3f);
                arg1.fill(ShapeBuilders.createOval(-0.14f, -0.44f, 0.025f, 0.025f), -55732560784785408L, 0.0f);
                arg1.fill(ShapeBuilders.createRectPath(-0.1f, -0.26f, 0.12f, -0.2f, 0.01f), -58971915313741824L, 0.0f);

                return a;
            }
            default:
            {
                PointerEventBuilder arg1 = (PointerEventBuilder) arg;

                arg1.fill(ShapeBuilders.createOval(0.0f, -0.05f, 0.46f, 0.07f), -43141082472513536L, 0.3f);
                // The four smaller leaves are drawn in list order (-68, 68, -36, 36). The larger
                // unrotated leaf is drawn last, so it paints over them.
                float[] angles = new float[]{-68.0f, 68.0f, -36.0f, 36.0f};

                // The loop boxes the float angles into Float objects only so that listOf can take
                // them.
                Float[] array = new Float[4];

                int i = 0;
                int size = 4;

                while (i < size) {
                    array[i] = angles[i];
                    i = i + 1;
                }

                List list = CollectionsKt.listOf(array);

                Iterator it = list.iterator();

                while (it.hasNext()) {
                    Number number = (Number) it.next();

                    float angle = number.floatValue();

                    arg1.fill(ShapeBuilders.createRotatedLeaf(0.0f, -0.1f, 0.42f, 0.13f, angle), -3219709348544512L, 0.5f);
                }

                arg1.fill(ShapeBuilders.createRotatedLeaf(0.0f, -0.1f, 0.5f, 0.14f, 0.0f), -2045297786093568L, 0.5f);

                return a;
            }
        }
    }
}
