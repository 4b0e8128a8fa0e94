package unnamed;

import java.util.ArrayList;

public final class PointerEventBuilder {
    public final ArrayList points = new ArrayList();

    public final void addPressurePoint(PathBuilder pathBuilder, long time, float pressure) {
        this.points.add(new yr2(pathBuilder, time, pressure, 0.0F));
    }

    public final void addTiltPoint(PathBuilder pathBuilder, long time, float tilt) {
        this.points.add(new yr2(pathBuilder, time, 0.0F, tilt));
    }
}
