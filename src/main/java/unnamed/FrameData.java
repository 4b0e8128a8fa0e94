package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Paints theme index's backdrop (ItemPainter) at the frame's time: handed to the effects that show a theme inside a shape. */
public final class FrameData implements Function2 {
    public final float time;
    public final List gradients;
    public final List painters;
    public final float density;

    public FrameData(float time, List gradients, List painters, float density) {
        this.time = time;
        this.gradients = gradients;
        this.painters = painters;
        this.density = density;
    }

    @Override
    public Object invoke(Object canvas, Object index) {
        ItemPainter.paint(DrawScopeCanvas.of(canvas), gradients, painters, density, ((Number) index).intValue(), time);
        return Unit.INSTANCE;
    }
}
