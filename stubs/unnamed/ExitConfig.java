// Adapter: an ExitTransition's fade and scale parts as TimingSelector reads them (ExitConfig.data.fade / .scale), taken from androidx.compose.animation's TransitionData.
package unnamed;

import androidx.compose.animation.ExitTransition;

public final class ExitConfig {
    public final EnterConfig.Data data;

    public ExitConfig(ExitTransition transition) {
        this.data = new EnterConfig.Data(transition.getData$animation());
    }
}
