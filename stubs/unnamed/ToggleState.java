// Stand-in: the library interface that ValueWithFlag implements (its owner is not in the tree): a value and whether
// it is active.
package unnamed;

public interface ToggleState {
    boolean isActive();

    Object getValue();
}
