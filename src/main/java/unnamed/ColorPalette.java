package unnamed;

/** The colours the droplet kit tints itself with (read through ColorPaletteKeys.LOCAL). */
public final class ColorPalette {
    /** White, as a packed Compose colour: the palette outside any theme. */
    public static final ColorPalette LIGHT = new ColorPalette(0xFFFFFFFF00000000L);

    private final long background;

    public ColorPalette(long background) {
        this.background = background;
    }

    public long background() {
        return this.background;
    }

    // Equal palettes: a provider handed an equal one does not recompose everything under it.
    @Override
    public boolean equals(Object o) {
        return o instanceof ColorPalette && ((ColorPalette) o).background == background;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(background);
    }
}
