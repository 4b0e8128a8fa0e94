/*
 * A single Function1 whose behaviour is picked by kind. Kind 0 draws a path with a brush, shifted
 * by amount and rotated 45. Kinds 1 and 5 add fixed items to a lazy list. Kind 2 applies one step
 * of an animated value as a scroll. Kind 3 maps a fraction into a range with step snapping, and
 * kind 4 sets progress and click semantics. Any other kind runs a per-frame filter step. The three
 * constructors differ only in argument order; the FilterState one fixes kind 6.
 */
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

public final class SwitchedSuspendLambda implements Function1 {
    public final float amount;
    public final Object first;
    public final Object second;
    public final byte kind;

    public SwitchedSuspendLambda(Object first, Object second, float amount, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.amount = amount;
    }

    public SwitchedSuspendLambda(FilterState filterState, float amount, Function1 onFrame) {
        this.kind = (byte) 6;
        this.first = filterState;
        this.amount = amount;
        this.second = onFrame;
    }

    public SwitchedSuspendLambda(float amount, Object first, Object second, byte kind) {
        this.kind = kind;
        this.amount = amount;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        byte selectedKind = this.kind;
        float amountValue = this.amount;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (selectedKind) {
            case 0: {
                PathBuilder path = (PathBuilder) firstValue;
                Brush brush = (Brush) secondValue;
                OwnerLayerRenderScope scope = (OwnerLayerRenderScope) arg;
                // The saved state is restored in finally, so the translate and rotate do not carry
                // into later drawing even if drawing throws.
                scope.beginDraw();
                RenderContext renderContext = scope.layer.renderState;
                long save = renderContext.save();
                renderContext.canvas().flush();
                try {
                    Transform transform = (Transform) renderContext.transform;
                    transform.translate(amountValue, 0.0f);
                    transform.rotate(45.0f, 0L);
                    OwnerLayerRenderScope.renderBlock(scope, path, 0L, 0.0f, brush, 0, 46);
                } finally {
                    Easing.restore(renderContext, save);
                }
                return unit;
            }
            case 1: {
                LayoutSource layoutSource = (LayoutSource) firstValue;
                ViewSource viewSource = (ViewSource) secondValue;
                LazyListScope listScope = (LazyListScope) arg;
                // Items go in this order: a default item, five ItemRenderer items 0–4 sharing the
                // two sources, then a ProgressHandler item given amount.
                ComposeScope.addItem(listScope, null, SharedComposables.DEFAULT_CONTENT, 3);
                ComposeScope.addItem(listScope, null, new KeyedComposable(2140945152, true, new ItemRenderer(layoutSource, viewSource, (byte) 0)), 3);
                ComposeScope.addItem(listScope, null, new KeyedComposable(-1110234175, true, new ItemRenderer(layoutSource, viewSource, (byte) 1)), 3);
                ComposeScope.addItem(listScope, null, new KeyedComposable(-66446206, true, new ItemRenderer(layoutSource, viewSource, (byte) 2)), 3);
                ComposeScope.addItem(listScope, null, new KeyedComposable(977341763, true, new ItemRenderer(layoutSource, viewSource, (byte) 3)), 3);
                ComposeScope.addItem(listScope, null, new KeyedComposable(2021129732, true, new ItemRenderer(layoutSource, viewSource, (byte) 4)), 3);
                ComposeScope.addItem(listScope, null, new KeyedComposable(-1230049595, true, new ProgressHandler(amountValue, (byte) 0)), 3);
                return unit;
            }
            case 2: {
                FloatRef holder = (FloatRef) firstValue;
                ScrollScope scrollScope = (ScrollScope) secondValue;
                AnimatedValue value = (AnimatedValue) arg;
                // amount bounds the value on its own side of zero: a positive amount caps it from
                // above, a negative one from below, and 0 leaves clamped at 0. For example, with
                // amount 100, value 130 and holder 90: clamped is 100 and delta is 10; because 130
                // differs from 100, the value is reset, and holder ends at 100.
                float clamped = 0.0f;
                if (amountValue > 0.0f) {
                    clamped = ((Number) value.state.getValue()).floatValue();
                    if (clamped > amountValue) {
                        clamped = amountValue;
                    }
                } else if (amountValue < 0.0f) {
                    clamped = ((Number) value.state.getValue()).floatValue();
                    if (clamped < amountValue) {
                        clamped = amountValue;
                    }
                }
                float delta = clamped - holder.element;
                // Reset when the scroll scope changes the delta or when the value was clamped. In both
                // cases holder.value still ends at clamped.
                if (delta != scrollScope.scrollBy(delta) || clamped != ((Number) value.state.getValue()).floatValue()) {
                    value.reset();
                }
                // holder accumulates the requested delta, not what scrollBy consumed.
                holder.element += delta;
                return unit;
            }
            case 3: {
                Range range = (Range) firstValue;
                float[] steps = (float[]) secondValue;
                // The fraction is clamped to 0..1, and the steps are compared in that same
                // fraction space; with no steps, the plain lerp is returned.
                float fraction = RangesKt.coerceIn((float) (Float) arg, 0.0f, 1.0f);
                float start = range.start;
                float end = range.end;
                float lerp = MathHelpersKt.lerp(start, end, fraction);
                // For example, with range 0..10, steps {0, 0.5, 1}, amount 0.05 and fraction 0.46:
                // the nearest step 0.5 is 0.04 away, so 5 is returned instead of 4.6.
                if (steps.length != 0) {
                    float nearestStep = steps[0];
                    float nearestDistance = Math.abs(nearestStep - fraction);
                    int length = steps.length;
                    for (int stepIndex = 1; stepIndex < length; stepIndex++) {
                        float step = steps[stepIndex];
                        float distance = Math.abs(step - fraction);
                        // Strict less-than keeps the earlier step on ties.
                        if (distance < nearestDistance) {
                            nearestStep = step;
                            nearestDistance = distance;
                        }
                    }
                    // Snap to the nearest step when it is close enough.
                    if (nearestDistance < amountValue) {
                        lerp = MathHelpersKt.lerp(start, end, nearestStep);
                    }
                }
                return lerp;
            }
            case 4: {
                Range range = (Range) firstValue;
                MutableState state = (MutableState) secondValue;
                SemanticsPropertyReceiver emitter = (SemanticsPropertyReceiver) arg;
                Object emptyPlaceholder = SemanticsKeys.properties;
                // The range is copied into a new Range, amount is the current progress, and 0
                // means no steps. The click action has no label and runs a ToggleHandler over the
                // range and state.
                Range current = new Range(range.start, range.end);
                SemanticsPropertiesKt.setProgressBarRangeInfo(emitter, new ProgressBarRangeInfo(amountValue, current, 0));
                ToggleHandler toggleAction = new ToggleHandler(range, state, (byte) 14);
                emitter.set(SemanticsKeys.onClick, new AccessibilityAction(null, toggleAction));
                return unit;
            }
            case 5: {
                SulogScreenState sulogScreenState = (SulogScreenState) firstValue;
                MutableState state = (MutableState) secondValue;
                LazyListScope listScope = (LazyListScope) arg;
                // A fixed first item, then the items SulogScreen adds with the header, footer and
                // a toggle on state, then a ProgressHandler item given amount.
                ComposeScope.addItem(listScope, null, SulogSingletons.FIRST_ITEM, 3);
                SulogScreenKt.SulogScreen(listScope, sulogScreenState.header, sulogScreenState.footer, new ToggleHandler(state, (byte) 5));
                ComposeScope.addItem(listScope, null, new KeyedComposable(-1766698475, true, new ProgressHandler(amountValue, (byte) 1)), 3);
                return unit;
            }
            default: {
                FilterState filterState = (FilterState) firstValue;
                Function1 onFrame = (Function1) secondValue;
                long frameTimeNanos = (Long) arg;
                long lastTime = filterState.lastTime;
                // Long.MIN_VALUE means no frame yet: the first frame becomes the start time, so it
                // sees zero elapsed time.
                if (lastTime == Long.MIN_VALUE) {
                    filterState.lastTime = frameTimeNanos;
                    lastTime = frameTimeNanos;
                }
                float current = filterState.value;
                Wrapper vec = new Wrapper(current);
                Wrapper target = FilterState.DIMENSION;
                // amount scales elapsed time into play time, and 0 uses the time filter.predict
                // returns instead. For example, 16,000,000 ns elapsed with amount 2 gives
                // 8,000,000.
                long playTime = amountValue == 0.0f
                        ? filterState.filter.predict(new Wrapper(current), target, filterState.velocity)
                        : MathKt.roundToLong((frameTimeNanos - lastTime) / amountValue);
                // sample runs before update replaces velocity, so both calls use the old velocity
                // and the same starting value.
                float newValue = ((Wrapper) filterState.filter.sample(playTime, vec, target, filterState.velocity)).value;
                filterState.velocity = (Wrapper) filterState.filter.update(playTime, vec, target, filterState.velocity);
                filterState.lastTime = frameTimeNanos;
                // onFrame gets the old value minus the new one, the distance moved this frame,
                // after value and lastTime are stored.
                float moved = filterState.value - newValue;
                filterState.value = newValue;
                onFrame.invoke(moved);
                return unit;
            }
        }
    }
}
