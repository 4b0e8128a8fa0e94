// Stand-in: the colour library's XYZ colour value (colormath's XYZ) and its conversion to an RGB space.
package unnamed;

public final class XyzColor {
    public final float x;
    public final float y;
    public final float z;
    public final float alpha;
    public final XyzColorSpace space;

    public XyzColor(float x, float y, float z, float alpha, XyzColorSpace space) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.alpha = alpha;
        this.space = space;
    }

    public RgbColor toRgb(RgbColorSpace target) {
        TransferFunctions f = target.getTransferFunctions();
        float[] v = times(target.getMatrixFromXyz(), x, y, z);
        return target.invoke(f.oetf(v[0]), f.oetf(v[1]), f.oetf(v[2]), alpha);
    }

    // A column-major 3x3 matrix times (a, b, c).
    static float[] times(float[] m, float a, float b, float c) {
        return new float[]{m[0] * a + m[3] * b + m[6] * c, m[1] * a + m[4] * b + m[7] * c, m[2] * a + m[5] * b + m[8] * c};
    }
}
