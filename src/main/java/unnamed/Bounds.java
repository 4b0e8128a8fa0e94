package unnamed;

import androidx.compose.ui.Modifier;

public final class Bounds {
    public MotionSpec start;
    public MotionSpec end;

    /**
     * Builds a SpecRange from the current start and end.
     */
    public static Modifier asRange(Bounds bounds) {
        return new SpecRange(bounds.start, bounds.end);
    }
}
