// Stand-in: the colour library's XYZ colour space interface (colormath's XYZColorSpace).
package unnamed;

import androidx.compose.ui.graphics.colorspace.WhitePoint;

public interface ColorModel {
    WhitePoint getWhitePoint();
}
