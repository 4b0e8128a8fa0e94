/*
 * Reads a PullRefreshState and either writes an offset back (mode 0) or returns a Float derived
 * from offset, progress, fade or thresholds. The mode is fixed when the object is built, so each
 * instance always performs the same calculation. Division-based modes return 0 instead of dividing
 * when the divisor is not positive.
 */
package unnamed;

import androidx.compose.runtime.MutableFloatState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps a PullRefreshState to a value chosen by mode: 0 snaps the offset, 1 to 4 and the default
 * return progress fractions.
 */
public final class ProgressCalculator implements Function0 {
    public final byte mode;
    public final PullRefreshState state;

    public ProgressCalculator(PullRefreshState state, byte mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        SettlingState target = SettlingState.INSTANCE;
        float value = 0.0f;
        float level = 1.0f;
        PullRefreshState state = this.state;
        switch (mode) {
            case 0: {
                float startValue = state.threshold;
                // The snap happens only while the state is settling, no animation is pending and
                // the offset differs from threshold. The offset is then set to threshold, and the
                // target is resolved from threshold and anchor.
                if (Intrinsics.areEqual(state.currentState(), target) && state.pendingAnimation == null
                        && state.offset.getFloatValue() != startValue) {
                    state.updateOffset(startValue);
                    state.applyTarget(Clamp.resolve(startValue, state.anchor));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PullState current = state.currentState();
                // In the idle phase value keeps its initial 0.
                if (!Intrinsics.areEqual(current, IdleState.INSTANCE)) {
                    if (Intrinsics.areEqual(current, PullingState.INSTANCE)) {
                        float progress = state.getProgress();
                        // While pulling, the value stays 0 up to a progress of 0.5 and then maps
                        // linearly, e.g. 0.8 gives 0.6.
                        if (progress > 0.5f) {
                            value = (progress - 0.5f) * 2.0f;
                        }
                    } else if (!Intrinsics.areEqual(current, ThresholdState.INSTANCE)) {
                        if (Intrinsics.areEqual(current, target)) {
                            // Settling uses the same mapping as pulling but clamps the result to
                            // 0..1. For example, progress 1.2 gives 1.4, which is clamped to 1.0.
                            value = RangesKt.coerceIn((state.getProgress() - 0.5f) * 2.0f, 0.0f, 1.0f);
                        } else if (Intrinsics.areEqual(current, FinishingState.INSTANCE)) {
                            // Fade 0 gives 1 and fade 0.4 gives 0.22. A fade above about 0.513
                            // makes level negative, so value stays 0.
                            level = 1.0f - (state.fade.getFloatValue() * 1.95f);
                            if (!(level < 0.0f)) value = level;
                        } else {
                            CoroutineGuard.unreachable();
                            return null;
                        }
                    } else {
                        // The threshold phase returns level, which is still 1.0 at this point.
                        value = level;
                    }
                }
                return value;
            }
            case 2: {
                return ((Number) state.progressState.getValue()).floatValue();
            }
            case 3: {
                // The offset is divided by the larger threshold. With thresholds 80 and 120 and an
                // offset of 60, the result is 0.5.
                return Math.max(state.threshold, state.secondThreshold) > 0.0f
                        ? RangesKt.coerceIn(state.offset.getFloatValue() / Math.max(state.threshold, state.secondThreshold), 0.0f, 1.0f)
                        : value;
            }
            case 4: {
                // An extent of 0 or less returns 0 rather than dividing.
                return state.extent > 0.0f
                        ? RangesKt.coerceIn(state.offset.getFloatValue() / state.extent, 0.0f, 1.0f)
                        : value;
            }
            default: {
                // The offset is divided by the smaller threshold, so an offset of 60 with
                // thresholds 80 and 120 gives 0.75. When that threshold is 0 or less, any positive
                // offset counts as full progress (1.0).
                float min = Math.min(state.threshold, state.secondThreshold);
                MutableFloatState animated = state.offset;
                if (min > 0.0f) {
                    value = RangesKt.coerceIn(animated.getFloatValue() / min, 0.0f, 1.0f);
                } else if (animated.getFloatValue() > 0.0f) {
                    value = 1.0f;
                }
                return value;
            }
        }
    }
}
