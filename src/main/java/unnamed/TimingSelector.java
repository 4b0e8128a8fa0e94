/*
 * Chooses enter and exit animation values for a fade and a scale, based on a mode byte fixed at
 * construction. Modes 0 and 2 take a transition segment and return an animation spec for the fade
 * or the scale. Mode 1 and any other mode take an EnterExitState and return the fade alpha or the
 * scale as a Float. Entering values come from the start config and exiting values from the end
 * config; a missing config or spec falls back to MotionDefaults or to 1.0.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.EnterExitState;

public final class TimingSelector implements Function1 {
    public final byte mode;
    public final EnterConfig startConfig;
    public final ExitConfig endConfig;

    public TimingSelector(EnterConfig startConfig, ExitConfig endConfig, byte mode) {
        this.mode = mode;
        this.startConfig = startConfig;
        this.endConfig = endConfig;
    }

    @Override
    public final Object invoke(Object obj) {
        byte mode = this.mode;
        EnterExitState postExit = EnterExitState.PostExit;
        EnterExitState visible = EnterExitState.Visible;
        EnterExitState preEnter = EnterExitState.PreEnter;
        Float result = null;
        // The default target of 1.0 is kept when the relevant fade or scale config is null, and it
        // is always used for the visible state.
        float value = 1.0f;
        ExitConfig endConfig = this.endConfig;
        EnterConfig startConfig = this.startConfig;
        // Mode 0 gives the fade spec, mode 1 the fade alpha, mode 2 the scale spec, and any other
        // mode the scale value.
        switch (mode) {
            case 0:
                Transition.Segment fadeSegment = (Transition.Segment) obj;
                FiniteAnimationSpec fadeSpec = MotionDefaults.fadeSpec;
                // A PreEnter to Visible segment takes the entering fade spec, a Visible to
                // PostExit segment takes the exiting one, and any other segment gets the default
                // fade spec.
                if (fadeSegment.isTransitioningTo(preEnter, visible)) {
                    FadeConfig enterFade = startConfig.data.fade;
                    if (enterFade == null) {
                        return fadeSpec;
                    }
                    fadeSpec = enterFade.spec;
                    // A fade config without a spec still falls back to the default, so this mode
                    // never returns null here.
                    if (fadeSpec == null) {
                        return MotionDefaults.fadeSpec;
                    }
                } else {
                    if (!fadeSegment.isTransitioningTo(visible, postExit)) {
                        return fadeSpec;
                    }
                    FadeConfig exitFade = endConfig.data.fade;
                    if (exitFade == null) {
                        return fadeSpec;
                    }
                    fadeSpec = exitFade.spec;
                    if (fadeSpec == null) {
                        return MotionDefaults.fadeSpec;
                    }
                }
                return fadeSpec;
            case 1:
                // Ordinals 0, 1 and 2 are PreEnter, Visible and PostExit. With a start fade alpha
                // of 0, PreEnter yields 0.0, Visible always yields 1.0, and PostExit yields the
                // end fade alpha, or 1.0 when there is no end fade.
                int fadeOrdinal = ((EnterExitState) obj).ordinal();
                if (fadeOrdinal == 0) {
                    FadeConfig startFade = startConfig.data.fade;
                    if (startFade != null) {
                        value = startFade.alpha;
                    }
                } else if (fadeOrdinal == 1) {
                    value = 1.0f;
                } else if (fadeOrdinal == 2) {
                    FadeConfig endFade = endConfig.data.fade;
                    if (endFade != null) {
                        value = endFade.alpha;
                    }
                } else {
                    // Any other ordinal calls CoroutineGuard.unreachable and then returns null
                    // instead of a Float.
                    CoroutineGuard.unreachable();
                    return result;
                }
                return Float.valueOf(value);
            case 2:
                Transition.Segment scaleSegment = (Transition.Segment) obj;
                FiniteAnimationSpec scaleSpec = MotionDefaults.scaleSpec;
                // Follows the same segment rule as the fade spec, reading the scale configs and
                // MotionDefaults.scaleSpec instead.
                if (scaleSegment.isTransitioningTo(preEnter, visible)) {
                    ScaleConfig enterScale = startConfig.data.scale;
                    if (enterScale == null) {
                        return scaleSpec;
                    }
                    scaleSpec = enterScale.spec;
                    if (scaleSpec == null) {
                        return MotionDefaults.scaleSpec;
                    }
                } else {
                    if (!scaleSegment.isTransitioningTo(visible, postExit)) {
                        return scaleSpec;
                    }
                    ScaleConfig exitScale = endConfig.data.scale;
                    if (exitScale == null) {
                        return scaleSpec;
                    }
                    scaleSpec = exitScale.spec;
                    if (scaleSpec == null) {
                        return MotionDefaults.scaleSpec;
                    }
                }
                return scaleSpec;
            default:
                // Uses the same state mapping as mode 1, with the configs' scale in place of
                // alpha: with a start scale of 0.8, PreEnter gives 0.8.
                int scaleOrdinal = ((EnterExitState) obj).ordinal();
                if (scaleOrdinal == 0) {
                    ScaleConfig startScale = startConfig.data.scale;
                    if (startScale != null) {
                        value = startScale.scale;
                    }
                } else if (scaleOrdinal == 1) {
                    value = 1.0f;
                } else if (scaleOrdinal == 2) {
                    ScaleConfig endScale = endConfig.data.scale;
                    if (endScale != null) {
                        value = endScale.scale;
                    }
                } else {
                    CoroutineGuard.unreachable();
                    return result;
                }
                return Float.valueOf(value);
        }
    }
}
