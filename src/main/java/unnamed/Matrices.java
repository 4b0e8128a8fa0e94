/*
 * Builds 4x4 transforms, each returned as a new array, and combines them by multiplication.
 * Translation and scaling overwrite entries of an identity copy.
 */
package unnamed;

/**
 * 4x4 transforms as column-major float[16] (columns at 0..3, 4..7, 8..11, translation at 12..14),
 * the layout MeshGenerator.transformMesh and Filament read. Rotations take degrees.
 */
public final class Matrices {
    /**
     * A single shared array; the factories below return new arrays rather than this one.
     */
    public static final float[] IDENTITY = identityMatrix();

    private Matrices() {
    }

    public static float[] identityMatrix() {
        return new float[]{1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    }

    public static float[] translation(float x, float y, float z) {
        float[] m = identityMatrix();
        m[12] = x;
        m[13] = y;
        m[14] = z;
        return m;
    }

    public static float[] scaling(float x, float y, float z) {
        float[] m = identityMatrix();
        m[0] = x;
        m[5] = y;
        m[10] = z;
        return m;
    }

    public static float[] rotationX(float degrees) {
        double angle = Math.toRadians(degrees);
        float c = (float) Math.cos(angle);
        float s = (float) Math.sin(angle);
        // The second column is (0, c, s), so 90 degrees maps (0,1,0) to (0,0,1).
        return new float[]{1, 0, 0, 0, 0, c, s, 0, 0, -s, c, 0, 0, 0, 0, 1};
    }

    public static float[] rotationY(float degrees) {
        double angle = Math.toRadians(degrees);
        float c = (float) Math.cos(angle);
        float s = (float) Math.sin(angle);
        // The first column is (c, 0, -s), so 90 degrees maps (1,0,0) to (0,0,-1).
        return new float[]{c, 0, -s, 0, 0, 1, 0, 0, s, 0, c, 0, 0, 0, 0, 1};
    }

    public static float[] rotationZ(float degrees) {
        double angle = Math.toRadians(degrees);
        float c = (float) Math.cos(angle);
        float s = (float) Math.sin(angle);
        // The first column is (c, s, 0), so 90 degrees maps (1,0,0) to (0,1,0).
        return new float[]{c, s, 0, 0, -s, c, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
    }

    /** The product in the order given, so the last matrix applies to a point first. */
    public static float[] multiplyAll(float[]... matrices) {
        // With no arguments, the identity is returned.
        float[] result = identityMatrix();
        for (float[] m : matrices) {
            float[] product = new float[16];
            for (int column = 0; column < 4; column++) {
                for (int row = 0; row < 4; row++) {
                    float sum = 0;
                    for (int k = 0; k < 4; k++) {
                        // Row of result times column of m, so each step computes result times m;
                        // multiplyAll(T, S) scales a point, then translates it.
                        sum += result[k * 4 + row] * m[column * 4 + k];
                    }
                    product[column * 4 + row] = sum;
                }
            }
            result = product;
        }
        return result;
    }
}
