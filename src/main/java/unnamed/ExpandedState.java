/*
 * Two states recording whether a section is collapsed or expanded.
 */
package unnamed;

public enum ExpandedState {
   Collapsed,
   Expanded;
}
