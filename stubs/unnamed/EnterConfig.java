// Adapter: an EnterTransition's fade and scale parts as TimingSelector reads them (EnterConfig.data.fade / .scale), taken from androidx.compose.animation's TransitionData.
package unnamed;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.TransitionData;

public final class EnterConfig {
    public final Data data;

    public EnterConfig(EnterTransition transition) {
        this.data = new Data(transition.getData$animation());
    }

    // The parts of TransitionData the alpha and scale animations read; null when the transition has none.
    public static final class Data {
        public final FadeConfig fade;
        public final ScaleConfig scale;

        public Data(TransitionData data) {
            this.fade = data.getFade() == null ? null : new FadeConfig(data.getFade());
            this.scale = data.getScale() == null ? null : new ScaleConfig(data.getScale());
        }
    }
}
