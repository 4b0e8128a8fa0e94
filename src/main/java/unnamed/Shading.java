package unnamed;

/**
 * The light a character is drawn in: where the light sits (packed offset), its colour and the
 * ambient colour; the arena sets them each frame from the theme's light (ThemeStyle).
 */
public final class Shading {
    public long lightPosition;
    public long lightColor = -4294967296L;
    public long ambientColor = -4294967296L;
}
