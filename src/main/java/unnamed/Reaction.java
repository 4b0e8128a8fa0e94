/*
 * Declares three constants, Say, Clap and Cloud, with ordinals 0, 1 and 2 in that order.
 */
package unnamed;

public enum Reaction {
    Say,
    Clap,
    Cloud;

    Reaction() {
    }
}
