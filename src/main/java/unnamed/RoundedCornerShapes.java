package unnamed;

import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.RoundedCornerShape;

public abstract class RoundedCornerShapes {
    /**
     * Built once at class load and reused.
     */
    public static final RoundedCornerShape defaultCornerShape = createDefault();

    public static final RoundedCornerShape createDefault() {
        // One CornerSize instance is shared by all four corners.
        CornerSize half = CornerSizeKt.CornerSize(50);
        return new RoundedCornerShape(half, half, half, half);
    }

    public static final RoundedCornerShape allCorners(float size) {
        CornerSize corner = Dps.cornerSize(size);
        return new RoundedCornerShape(corner, corner, corner, corner);
    }

    /**
     * Arguments are passed to RoundedCornerShape in the same order: topStart, topEnd, bottomEnd, bottomStart.
     */
    public static final RoundedCornerShape corners(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        return new RoundedCornerShape(Dps.cornerSize(topStart), Dps.cornerSize(topEnd), Dps.cornerSize(bottomEnd), Dps.cornerSize(bottomStart));
    }
}
