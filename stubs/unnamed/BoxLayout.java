// Adapter: the Box measure policy (AlignmentFactory.boxAlignment/create and zs.c are mended to it), handed on to androidx.compose.foundation.layout.BoxKt.
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class BoxLayout {
    private BoxLayout() {
    }

    // The inlined Box calls the cached policy directly (Kotlin-internal, public to Java).
    public static MeasurePolicy measurePolicy(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
