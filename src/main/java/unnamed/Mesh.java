package unnamed;

/**
 * A triangle mesh as flat parallel arrays: three floats per position and per normal, two per UV,
 * and three vertex indices per triangle.
 */
public final class Mesh {
    public final float[] positions;
    public final float[] normals;
    public final float[] uvs;
    public final int[] indices;

    public Mesh(float[] positions, float[] normals, float[] uvs, int[] indices) {
        this.positions = positions;
        this.normals = normals;
        this.uvs = uvs;
        this.indices = indices;
    }

    public int vertexCount() {
        return positions.length / 3;
    }
}
