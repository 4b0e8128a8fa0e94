// Adapter: compose-animation's Scale (scale, animationSpec) with the field names TimingSelector reads.
package unnamed;

import androidx.compose.animation.Scale;
import androidx.compose.animation.core.FiniteAnimationSpec;

public final class ScaleConfig {
    public final float scale;
    public final FiniteAnimationSpec<Float> spec;

    public ScaleConfig(Scale scale) {
        this.scale = scale.getScale();
        this.spec = scale.getAnimationSpec();
    }
}
