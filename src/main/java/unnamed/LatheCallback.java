package unnamed;

/**
 * The UV mapper of MeshGenerator's lathes, by kind: 4 and 11 (bases and discs) project straight
 * down onto the xz plane; the rings, capsules and bands (7, 8, 9) wrap the texture once around and
 * once along; the half-circle ellipsoid (10) wraps around and runs v from the top pole down.
 */
public final class LatheCallback implements PointTransform {
    public final byte kind;

    public LatheCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object transform(float x, float y, float z, float along, float around) {
        switch (kind) {
            case 4:
            case 11:
                return new FloatPair(x * 0.5F + 0.5F, z * 0.5F + 0.5F);
            case 10:
                return new FloatPair(around, 1.0F - along);
            default:
                return new FloatPair(around, along);
        }
    }
}
