package unnamed;

/**
 * Gives a lathe vertex its texture coordinates: from the vertex position, its place along the
 * profile (0 to 1) and its place around the sweep (0 to 1), a FloatPair (u, v).
 */
public interface PointTransform {
    Object transform(float x, float y, float z, float along, float around);
}
