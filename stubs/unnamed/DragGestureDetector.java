// Stand-in: the slide distance StateDispatcher kind 0 reads (a boxed Dp; its library type is not in the tree).
package unnamed;

public interface DragGestureDetector extends SelectionHandle {
    Object getDistance();
}
