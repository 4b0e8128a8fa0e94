package unnamed;

import androidx.compose.ui.graphics.Brush;
import java.util.List;

/**
 * A layer of a backdrop (a ridge, the water, a building): its path, filled with white that fades
 * from topAlpha at top to bottomAlpha at bottom, and outlined in white at outlineAlpha (none at 0).
 */
public final class PanelShape {
    public final PathBuilder path;
    public final Brush fill;
    public final float outlineAlpha;

    public PanelShape(PathBuilder path, float top, float bottom, float topAlpha, float bottomAlpha, float outlineAlpha) {
        this.path = path;
        List colors = Lists.listOf(new ColorValue[]{new ColorValue(ColorValue.withAlpha(topAlpha, -4294967296L)),
                new ColorValue(ColorValue.withAlpha(bottomAlpha, -4294967296L))});
        this.fill = Gradients.vertical(colors, top, bottom, 0);
        this.outlineAlpha = outlineAlpha;
    }

    public PanelShape(PathBuilder path, float top, float bottom, float topAlpha, float bottomAlpha) {
        this(path, top, bottom, topAlpha, bottomAlpha, 0.0f);
    }
}
