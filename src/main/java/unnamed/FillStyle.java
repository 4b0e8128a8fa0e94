package unnamed;

import androidx.compose.ui.graphics.Brush;

/** A background fill: the brush a page scaffold paints behind its bar and content. */
public final class FillStyle {
    public final Brush brush;

    public FillStyle(Brush brush) {
        this.brush = brush;
    }
}
