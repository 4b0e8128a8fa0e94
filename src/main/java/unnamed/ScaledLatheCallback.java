package unnamed;

/**
 * The UV mapper of the swept profiles: the texture repeats scale times around. Kind 0 (shells that
 * hug the body) runs v with the height, so patterns keep their size on any shell; kind 1 runs v
 * once along the profile.
 */
public final class ScaledLatheCallback implements PointTransform {
    public final float scale;
    public final byte kind;

    public ScaledLatheCallback(float scale, byte kind) {
        this.scale = scale;
        this.kind = kind;
    }

    @Override
    public Object transform(float x, float y, float z, float along, float around) {
        return new FloatPair(around * scale, kind == 0 ? y * scale : along);
    }
}
