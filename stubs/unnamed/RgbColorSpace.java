// Stand-in: the colour library's RGB colour space interface (colormath's RGBColorSpace; that library is not served).
package unnamed;

import androidx.compose.ui.graphics.colorspace.WhitePoint;

public interface RgbColorSpace {
    RgbColor invoke(float r, float g, float b, float alpha);

    String getName();

    WhitePoint getWhitePoint();

    TransferFunctions getTransferFunctions();

    // Both 3x3 matrices are column-major, as Compose's colour spaces keep them.
    float[] getMatrixToXyz();

    float[] getMatrixFromXyz();
}
