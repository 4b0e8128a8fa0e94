package unnamed;

/** The ground a theme's characters stand on. */
public enum Floor {
    Water,
    Cobble,
    Gravel,
    Wood,
    Snow,
    Grid,
    Deck,
    Rug
}
