// Adapter: the rectangle shape (androidx.compose.ui.graphics.RectangleShapeKt) as ThemeSlots reads it, a field.
package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class ShapeDefaults {
    private ShapeDefaults() {
    }

    public static final Shape DEFAULT_SHAPE = RectangleShapeKt.getRectangleShape();
}
