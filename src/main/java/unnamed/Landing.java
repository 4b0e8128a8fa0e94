package unnamed;

/** How one of the four lands when flung out of the brawl: a plop, against the glass, on top of another, upside down. */
public enum Landing {
    Plop,
    Glass,
    Stack,
    Flip
}
