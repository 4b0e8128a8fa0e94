// Adapter: Compose's AndroidPathMeasure (an android.graphics.PathMeasure) for the app's PathBuilder paths.
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasureHolder {
    public final PathMeasure measure;

    public PathMeasureHolder() {
        this(new PathMeasure());
    }

    public PathMeasureHolder(PathMeasure measure) {
        this.measure = measure;
    }

    // getSegment(startDistance, stopDistance, destination, startWithMoveTo = true), as Compose's
    // AndroidPathMeasure does it on the android path under the destination.
    public boolean getSegment(float startDistance, float stopDistance, PathBuilder destination) {
        return measure.getSegment(startDistance, stopDistance, destination.path, true);
    }
}
