// Stand-in: the colour library's RGB colour value (colormath's RGB) and its conversion to XYZ.
package unnamed;

public final class RgbColor {
    public final float r;
    public final float g;
    public final float b;
    public final float alpha;
    public final RgbColorSpace space;

    public RgbColor(float r, float g, float b, float alpha, RgbColorSpace space) {
        this.r = r;
        this.g = g;
        this.b = b;
        this.alpha = alpha;
        this.space = space;
    }

    // Linearises each channel, then applies the space's matrix; the XYZ space keeps this space's white point.
    public XyzColor toXyz() {
        TransferFunctions f = space.getTransferFunctions();
        float[] v = XyzColor.times(space.getMatrixToXyz(), f.eotf(r), f.eotf(g), f.eotf(b));
        return new XyzColorSpace(space.getWhitePoint()).createColor(v[0], v[1], v[2], alpha);
    }
}
