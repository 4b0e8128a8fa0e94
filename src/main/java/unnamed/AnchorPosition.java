/*
 * Enum of three constants, in ordinal order BEFORE, ON, AFTER.
 */
package unnamed;

public enum AnchorPosition {
    BEFORE, ON, AFTER
}
