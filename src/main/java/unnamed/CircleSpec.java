package unnamed;

// A circle of a scene glyph: its centre and radius (the glyph painters read the three boxed).
public final class CircleSpec {
    public final Float x;
    public final Float y;
    public final Float radius;

    public CircleSpec(float x, float y, float radius) {
        this.x = x;
        this.y = y;
        this.radius = radius;
    }
}
