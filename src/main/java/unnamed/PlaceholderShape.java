/*
 * Declares a shape type that adds no members to BaseShape.
 */
package unnamed;

public final class PlaceholderShape extends BaseShape {}
