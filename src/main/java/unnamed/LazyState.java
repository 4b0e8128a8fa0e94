package unnamed;

import androidx.compose.ui.text.TextMeasurer;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * What the 3D arena's overlay (LazyRenderer mode 1) keeps between frames: the text measurer, the
 * size its drawers were built for, and per theme its backdrop painter, its decor (SketchPainter)
 * and its sky gradient.
 */
public final class LazyState {
    public final TextMeasurer textMeasurer;
    public float width = -1.0f;
    public float height = -1.0f;
    public List itemDrawers;
    public List headerDrawers;
    public List gradients;

    public LazyState(TextMeasurer textMeasurer) {
        this.textMeasurer = textMeasurer;
    }

    /** Theme index's backdrop at time, then its decor laid out in the edge bands. */
    public static void drawItems(DrawScopeCanvas canvas, LazyState state, float time, EdgeFactors edges, int index) {
        ItemPainter.paint(canvas, state.gradients, state.itemDrawers, 1.0f, index, time);
        ((Function3) state.headerDrawers.get(index)).invoke(canvas, time, new Offset2F(edges.factorX, edges.factorY));
    }
}
