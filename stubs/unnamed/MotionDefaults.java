// Adapter: compose-animation's DefaultAlphaAndScaleSpring, the spec TimingSelector falls back to (MotionDefaults.fadeSpec / scaleSpec).
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.FiniteAnimationSpec;

public final class MotionDefaults {
    // spring(stiffness = Spring.StiffnessMediumLow), as EnterExitTransition uses for alpha and scale.
    public static final FiniteAnimationSpec<Float> fadeSpec = AnimationSpecKt.spring(1f, 400f, null);
    public static final FiniteAnimationSpec<Float> scaleSpec = fadeSpec;

    private MotionDefaults() {
    }
}
