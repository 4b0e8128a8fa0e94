package unnamed;

/**
 * The flat droplet's glow along its edge: a white band `spread` dp wide, blurred by `radius` dp, at
 * `alpha`, drawn inside the shape when `inner` is set and around it otherwise.
 */
public final class GradientStyleBox {
    public final float radius;
    public final float spread;
    public final boolean inner;
    public final float alpha;

    public GradientStyleBox(float radius, float spread, boolean inner, float alpha) {
        this.radius = radius;
        this.spread = spread;
        this.inner = inner;
        this.alpha = alpha;
    }
}
