package unnamed;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.Brush;
import kotlin.collections.CollectionsKt;

// One shape of a scene glyph (PointerEventBuilder): a path filled in its colour (strokeWidth 0) or stroked
// (strokeWidth > 0), with a shine outline when shine > 0 and a shading gradient laid over a filled shape.
public final class StrokeEntry {
    public final PathBuilder path;
    public final long color;
    public final float shine;
    public final float strokeWidth;
    public final Brush gradient;

    public StrokeEntry(PathBuilder path, long color, float shine, float strokeWidth) {
        this.path = path;
        this.color = color;
        this.shine = shine;
        this.strokeWidth = strokeWidth;
        // Light at the top of the shape, dark at its base (packed colours: ARGB in the high 32 bits).
        Rect bounds = path.getBounds();
        this.gradient = Gradients.vertical(CollectionsKt.listOf(new ColorValue(0x38FFFFFFL << 32), new ColorValue(0L),
                new ColorValue(0x2E000000L << 32)), bounds.getTop(), bounds.getBottom(), 0);
    }
}
