package unnamed;

import androidx.compose.ui.graphics.Brush;
import java.util.List;
import kotlin.jvm.functions.Function2;

/** Paints one theme's backdrop over the whole canvas: its sky gradient, then its scene at time. */
public final class ItemPainter {
    private ItemPainter() {
    }

    public static void paint(DrawScopeCanvas canvas, List gradients, List painters, float density, int index, float time) {
        DrawScopeCanvas.drawRectBrush(canvas, (Brush) gradients.get(index), 0L, 0L, 0.0f, null, 0, 126);
        ((Function2) painters.get(index)).invoke(canvas, time);
    }
}
