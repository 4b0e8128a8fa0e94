package unnamed;

/** One onion dome of the Russia backdrop: its colour, its crest as fractions of the arena, its size as a fraction of the width. */
public final class DomeSpec {
    public final long color;
    public final float x;
    public final float y;
    public final float size;

    public DomeSpec(long color, float x, float y, float size) {
        this.color = color;
        this.x = x;
        this.y = y;
        this.size = size;
    }
}
