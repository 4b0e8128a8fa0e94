package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Where a scene's text labels may go: the visible band (top, bottom, width), the size unit and the labels kept. */
public final class LabelLayout {
    public final float unit;
    public final float top;
    public final float bottom;
    public final float width;
    public final List labels = new ArrayList();

    public LabelLayout(float unit, float top, float bottom, float width) {
        this.unit = unit;
        this.top = top;
        this.bottom = bottom;
        this.width = width;
    }
}
