// Adapter: the corner helpers of material3's shape tokens (ThemeSlots): a square corner, and CornerBasedShape.copy
// with its default-argument mask (a set bit keeps that corner: 1 top start, 2 top end, 4 bottom end, 8 bottom start).
package unnamed;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;

public final class EdgeDefaults {
    private EdgeDefaults() {
    }

    public static final CornerSize defaultEdge = CornerSizeKt.getZeroCornerSize();

    public static CornerBasedShape withEdges$default(CornerBasedShape shape, CornerSize topStart, CornerSize topEnd, CornerSize bottomEnd, CornerSize bottomStart, int mask) {
        return shape.copy((mask & 1) != 0 ? shape.getTopStart() : topStart, (mask & 2) != 0 ? shape.getTopEnd() : topEnd,
                (mask & 4) != 0 ? shape.getBottomEnd() : bottomEnd, (mask & 8) != 0 ? shape.getBottomStart() : bottomStart);
    }
}
