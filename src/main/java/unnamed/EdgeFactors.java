package unnamed;

/** The 3D arena overlay's edge bands, as fractions of its width: the shaded strip (factorX) and the glow's reach (factorY). */
public final class EdgeFactors {
    public final float factorX;
    public final float factorY;

    public EdgeFactors(float factorX, float factorY) {
        this.factorX = factorX;
        this.factorY = factorY;
    }
}
