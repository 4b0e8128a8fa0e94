// Adapter: compose-animation's Fade (alpha, animationSpec) with the field names TimingSelector reads.
package unnamed;

import androidx.compose.animation.Fade;
import androidx.compose.animation.core.FiniteAnimationSpec;

public final class FadeConfig {
    public final float alpha;
    public final FiniteAnimationSpec<Float> spec;

    public FadeConfig(Fade fade) {
        this.alpha = fade.getAlpha();
        this.spec = fade.getAnimationSpec();
    }
}
