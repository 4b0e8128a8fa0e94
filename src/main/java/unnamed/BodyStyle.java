package unnamed;

/** How a costume paints the slime's own body: its own colour, or white like a mime's face. */
public enum BodyStyle {
    Plain,
    Mime
}
