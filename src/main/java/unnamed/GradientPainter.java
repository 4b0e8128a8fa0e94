/*
 * Applies an animated value as a uniform scale: each time the layer block runs, it reads value and
 * sets both axes to it.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Graphics-layer blocks that follow an animated value. Kind 5: a droplet's press scale (dropletScale). */
public final class GradientPainter implements Function1 {
    public final State value;
    /**
     * Only labels the block; invoke does not read it.
     */
    public final byte kind;

    public GradientPainter(State value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        GraphicsLayerScope layer = (GraphicsLayerScope) obj;
        // value must hold a Number; 0.95, for example, draws the content at 95 percent on both
        // axes.
        float scale = ((Number) this.value.getValue()).floatValue();
        layer.setScaleX(scale);
        layer.setScaleY(scale);
        return Unit.INSTANCE;
    }
}
