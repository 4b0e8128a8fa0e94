// Stand-in: an RGB space's transfer functions (colormath's RGBColorSpace.TransferFunctions), handed on to Compose's.
package unnamed;

import androidx.compose.ui.graphics.colorspace.Rgb;

public final class TransferFunctions {
    public final Rgb space;

    public TransferFunctions(Rgb space) {
        this.space = space;
    }

    // encoded -> linear
    public float eotf(float x) {
        return space.getEotf().invoke((double) x).floatValue();
    }

    // linear -> encoded
    public float oetf(float x) {
        return space.getOetf().invoke((double) x).floatValue();
    }
}
