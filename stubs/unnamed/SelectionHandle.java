// Stand-in: the owner of StateDispatcher kind 0's slide distance (its library type is not in the tree).
package unnamed;

public interface SelectionHandle {
}
