/*
 * Two severities, Error and Notice, in that declaration order.
 */
package unnamed;

public enum MessageLevel {
    Error,
    Notice
}
