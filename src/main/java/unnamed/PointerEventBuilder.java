package unnamed;

import java.util.ArrayList;

public final class PointerEventBuilder {
    public final ArrayList points = new ArrayList();

    public final void addPressurePoint(PathBuilder pathBuilder, long time, float pressure) {
        this.points.add(new StrokeEntry(pathBuilder, time, pressure, 0.0F));
    }

    public final void addTiltPoint(PathBuilder pathBuilder, long time, float tilt) {
        this.points.add(new StrokeEntry(pathBuilder, time, 0.0F, tilt));
    }

    // The glyph painters' names for the two: a filled shape with a shine, a stroked outline of a width.
    public final void fill(PathBuilder path, long color, float shine) {
        addPressurePoint(path, color, shine);
    }

    public final void stroke(PathBuilder path, long color, float width) {
        addTiltPoint(path, color, width);
    }
}
