// Stand-in: what FloatSuspendAction moves for each value it collects, with the suspending move (Animator.U); the
// library these come from is not in the tree. The move sets the target's value.
package unnamed;

public final class ProgressTarget {
    public float value;
}
