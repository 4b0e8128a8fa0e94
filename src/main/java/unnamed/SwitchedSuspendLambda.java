package unnamed;

import androidx.compose.foundation.gestures.ScrollScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.util.MathHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

/**
 * The behavior of this class depends on kind, and first, second and amount mean different things
 * in each case. Callers must pass the types that case expects, or the casts in invoke fail.
 */
public final class SwitchedSuspendLambda implements Function1 {
    public final float amount;
    public final Object first;
    public final Object second;
    public final byte kind;

    public SwitchedSuspendLambda(Object obj, Object obj2, float f, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.amount = f;
    }

    /**
     * This constructor always selects the default branch.
     */
    public SwitchedSuspendLambda(FilterState filterState, float f, Function1 onFrame) {
        this.kind = (byte) 6;
        this.first = filterState;
        this.amount = f;
        this.second = onFrame;
    }

    public SwitchedSuspendLambda(float f, Object obj, Object obj2, byte b) {
        this.kind = b;
        this.amount = f;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        byte i = this.kind;
        float f = this.amount;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0: {
                PathBuilder path = (PathBuilder) obj2;
                Brush brush = (Brush) obj;
                OwnerLayerRenderScope scope = (OwnerLayerRenderScope) arg;
                scope.beginDraw();
                RenderContext renderContext = scope.layer.renderState;
                long save = renderContext.save();
                renderContext.canvas().flush();
                try {
                    Transform transform = (Transform) renderContext.transform;
                    // The translate and the 45-degree rotate are undone by the restore in finally,
                    // even if drawing throws.
                    transform.translate(f, 0.0f);
                    transform.rotate(45.0f, 0L);
                    OwnerLayerRenderScope.renderBlock(scope, path, 0L, 0.0f, brush, 0, 46);
                } finally {
                    Easing.restore(renderContext, save);
                }
                return unit;
            }
            case 1: {
                LayoutSource layoutSource = (LayoutSource) obj2;
                ViewSource viewSource = (ViewSource) obj;
                LazyListScope controller = (LazyListScope) arg;
                ComposeScope.addItem(controller, null, SharedComposables.DEFAULT_CONTENT, 3);
                ComposeScope.addItem(controller, null, new KeyedComposable(2140945152, true, new ItemRenderer(layoutSource, viewSource, (byte) 0)), 3);
                ComposeScope.addItem(controller, null, new KeyedComposable(-1110234175, true, new ItemRenderer(layoutSource, viewSource, (byte) 1)), 3);
                ComposeScope.addItem(controller, null, new KeyedComposable(-66446206, true, new ItemRenderer(layoutSource, viewSource, (byte) 2)), 3);
                ComposeScope.addItem(controller, null, new KeyedComposable(977341763, true, new ItemRenderer(layoutSource, viewSource, (byte) 3)), 3);
                ComposeScope.addItem(controller, null, new KeyedComposable(2021129732, true, new ItemRenderer(layoutSource, viewSource, (byte) 4)), 3);
                ComposeScope.addItem(controller, null, new KeyedComposable(-1230049595, true, new ProgressHandler(f, (byte) 0)), 3);
                return unit;
            }
            case 2: {
                FloatRef holder = (FloatRef) obj2;
                ScrollScope filter = (ScrollScope) obj;
                AnimatedValue value = (AnimatedValue) arg;
                float f2 = 0.0f;
                // The value is clamped toward amount, and a zero amount gives 0. For example,
                // amount 10 with value 14 gives 10, and amount -10 with value -14 gives -10.
                if (f > 0.0f) {
                    f2 = ((Number) value.state.getValue()).floatValue();
                    if (f2 > f) {
                        f2 = f;
                    }
                } else if (f < 0.0f) {
                    f2 = ((Number) value.state.getValue()).floatValue();
                    if (f2 < f) {
                        f2 = f;
                    }
                }
                float f3 = f2 - holder.element;
                // Reset when the filter changes the delta or when the value was clamped. In both
                // cases holder.value still ends at f2.
                if (f3 != filter.scrollBy(f3) || f2 != ((Number) value.state.getValue()).floatValue()) {
                    value.reset();
                }
                holder.element += f3;
                return unit;
            }
            case 3: {
                Range range = (Range) obj2;
                float[] fArr = (float[]) obj;
                // For example, with range 0 to 100, input 0.52, steps {0, 0.5, 1} and amount 0.05,
                // the nearest step is 0.5 at distance 0.02. The result is 50 instead of 52. An
                // empty step array gives the plain interpolation, and on ties the earlier step
                // wins.
                float coerceIn = RangesKt.coerceIn((float) (Float) arg, 0.0f, 1.0f);
                float start = range.start;
                float end = range.end;
                float lerp = MathHelpersKt.lerp(start, end, coerceIn);
                if (fArr.length != 0) {
                    float f4 = fArr[0];
                    float abs = Math.abs(f4 - coerceIn);
                    int length = fArr.length;
                    for (int i2 = 1; i2 < length; i2++) {
                        float f5 = fArr[i2];
                        float abs2 = Math.abs(f5 - coerceIn);
                        if (abs2 < abs) {
                            f4 = f5;
                            abs = abs2;
                        }
                    }
                    // Snap to the nearest step when it is close enough.
                    if (abs < f) {
                        lerp = MathHelpersKt.lerp(start, end, f4);
                    }
                }
                return lerp;
            }
            case 4: {
                Range range = (Range) obj2;
                MutableState state = (MutableState) obj;
                SemanticsPropertyReceiver emitter = (SemanticsPropertyReceiver) arg;
                Object emptyPlaceholder = SemanticsKeys.properties;
                Range current = new Range(range.start, range.end);
                SemanticsPropertiesKt.setProgressBarRangeInfo(emitter, new ProgressBarRangeInfo(f, current, 0));
                ToggleHandler toggleAction = new ToggleHandler(range, state, (byte) 14);
                emitter.set(SemanticsKeys.onClick, new AccessibilityAction(null, toggleAction));
                return unit;
            }
            case 5: {
                SulogScreenState sulogScreenState = (SulogScreenState) obj2;
                MutableState state = (MutableState) obj;
                LazyListScope controller = (LazyListScope) arg;
                ComposeScope.addItem(controller, null, SulogSingletons.FIRST_ITEM, 3);
                SulogScreenKt.SulogScreen(controller, sulogScreenState.header, sulogScreenState.footer, new ToggleHandler(state, (byte) 5));
                ComposeScope.addItem(controller, null, new KeyedComposable(-1766698475, true, new ProgressHandler(f, (byte) 1)), 3);
                return unit;
            }
            default: {
                FilterState filterState = (FilterState) obj2;
                Function1 onFrame = (Function1) obj;
                long longValue = (Long) arg;
                long j = filterState.lastTime;
                // Long.MIN_VALUE marks "no previous frame", so the first frame sees zero elapsed
                // time.
                if (j == Long.MIN_VALUE) {
                    filterState.lastTime = longValue;
                    j = longValue;
                }
                float current = filterState.value;
                Wrapper vec = new Wrapper(current);
                Wrapper target = FilterState.DIMENSION;
                // A zero amount takes the duration from the filter's prediction, which also avoids
                // dividing by zero. Otherwise the elapsed time is divided by amount; for example,
                // 16,000,000 with amount 2 gives 8,000,000.
                long j2 = f == 0.0f
                        ? filterState.filter.predict(new Wrapper(current), target, filterState.velocity)
                        : MathKt.roundToLong((longValue - j) / f);
                // The sample is taken before the velocity is replaced, so sample and update both
                // read the previous frame's velocity.
                float f6 = ((Wrapper) filterState.filter.sample(j2, vec, target, filterState.velocity)).value;
                filterState.velocity = (Wrapper) filterState.filter.update(j2, vec, target, filterState.velocity);
                filterState.lastTime = longValue;
                float f7 = filterState.value - f6;
                filterState.value = f6;
                // onFrame receives how far the value moved in this step (old minus new), not the
                // new value.
                onFrame.invoke(f7);
                return unit;
            }
        }
    }
}
