package unnamed;

/** How a character goes from one place to another (RenderHelper.applyMotionStyle): hops, a wobbling slide, a rolling glide, springy steps. */
public enum MotionStyle {
    Hop,
    Slide,
    Glide,
    Spring
}
