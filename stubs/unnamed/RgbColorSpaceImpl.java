// Stand-in: the colour library's RGB colour space (colormath's RGBColorSpaceImpl); its white point, matrices and
// transfer functions come from Compose's colour space of the same name.
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.WhitePoint;

public final class RgbColorSpaceImpl implements RgbColorSpace {
    public static final RgbColorSpaceImpl SRGB = new RgbColorSpaceImpl("sRGB", ColorSpaces.INSTANCE.getSrgb());

    public final String name;
    public final WhitePoint whitePoint;
    public final TransferFunctions transferFunctions;
    public final float[] matrixToXyz;
    public final float[] matrixFromXyz;

    public RgbColorSpaceImpl(String name, Rgb space) {
        this.name = name;
        this.whitePoint = space.getWhitePoint();
        this.transferFunctions = new TransferFunctions(space);
        this.matrixToXyz = space.getTransform();
        this.matrixFromXyz = space.getInverseTransform();
    }

    @Override
    public RgbColor invoke(float r, float g, float b, float alpha) {
        return new RgbColor(r, g, b, alpha, this);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public WhitePoint getWhitePoint() {
        return whitePoint;
    }

    @Override
    public TransferFunctions getTransferFunctions() {
        return transferFunctions;
    }

    @Override
    public float[] getMatrixToXyz() {
        return matrixToXyz;
    }

    @Override
    public float[] getMatrixFromXyz() {
        return matrixFromXyz;
    }

    @Override
    public String toString() {
        return name;
    }
}
