package unnamed;

/** A droplet's ambient shadow: black at `alpha`, blurred by `radius` dp, with no offset. */
public final class ShadowStyle {
    public final float radius;
    public final float alpha;

    public ShadowStyle(float radius, float alpha) {
        this.radius = radius;
        this.alpha = alpha;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ShadowStyle && ((ShadowStyle) o).radius == radius && ((ShadowStyle) o).alpha == alpha;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(radius) * 31 + Float.hashCode(alpha);
    }
}
