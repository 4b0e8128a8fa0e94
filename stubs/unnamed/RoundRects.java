// Adapter: the Compose RoundRect(left, top, right, bottom, cornerRadius) with the corner radius as the app packs it,
// handed on to androidx.compose.ui.geometry.RoundRectKt.
package unnamed;

import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.geometry.RoundRectKt;

public final class RoundRects {
    private RoundRects() {
    }

    // cornerRadius is a packed CornerRadius: x in the high 32 bits, y in the low 32 bits.
    public static RoundRect create(long cornerRadius, float left, float top, float right, float bottom) {
        return RoundRectKt.RoundRect(left, top, right, bottom, Float.intBitsToFloat((int) (cornerRadius >> 32)),
                Float.intBitsToFloat((int) cornerRadius));
    }
}
