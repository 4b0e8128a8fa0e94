/*
 * Declares a HolderBase subtype that adds nothing of its own.
 */
package unnamed;

public final class EmptyHolder extends HolderBase {
}
