package unnamed;

/** The arc a glyph flies along to a mouth (CreatureDrawer): the control point of its quadratic curve. */
public final class PathMath {
    private PathMath() {
    }

    /**
     * Midway between the glyph (start) and the eater's mouth (end), raised by the move's arc lift
     * times the arena's height; the lead's bites (primary) arc higher. mouth is the lead's mouth.
     */
    public static long pointAlong(CurvePath path, long start, long end, long mouth, boolean primary, float height) {
        long middle = BitPacker.lerp(start, end, 0.5f);
        float lift = path.lift * height * (primary ? 1.0f : 0.6f);
        return BitPacker.minus(middle, Float.floatToRawIntBits(lift) & 0xFFFFFFFFL);
    }
}
