package unnamed;

import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.unit.Density;

/**
 * What a backdrop is built for: the arena's size (packed Size), its density, and the laid-out
 * digits "0" and "1" the scenes draw.
 */
public final class DrawMetrics {
    public final long size;
    public final Density density;
    public final SelectionHandleInfo zeroLayout;
    public final SelectionHandleInfo oneLayout;

    public DrawMetrics(long size, Density density, TextLayoutResult zeroLayout, TextLayoutResult oneLayout) {
        this.size = size;
        this.density = density;
        this.zeroLayout = zeroLayout == null ? null : new SelectionHandleInfo(zeroLayout);
        this.oneLayout = oneLayout == null ? null : new SelectionHandleInfo(oneLayout);
    }

    public float width() {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public float height() {
        return Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
    }

    /** dp to px. */
    public float dp(float dp) {
        return dp * density.getDensity();
    }
}
