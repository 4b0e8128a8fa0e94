/*
 * Two axis orientations: Horizontal and Vertical.
 */
package unnamed;

public enum Orientation2 {
    Horizontal,
    Vertical
}
