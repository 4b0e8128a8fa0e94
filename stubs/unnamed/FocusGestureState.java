// Stand-in: the state of Compose's indirect-pointer navigation gesture detector (IndirectPointerNavigationGestureDetector,
// private to the library) that its fling listener (FlingFocusListener) reads: the view's context, whether the current
// gesture stream is ignored, and the primary axis (1 horizontal, 2 vertical).
package unnamed;

public final class FocusGestureState {
    public final SceneContext sceneContext;
    public boolean flingsDisabled;
    public int orientation;

    public FocusGestureState(SceneContext sceneContext, int orientation) {
        this.sceneContext = sceneContext;
        this.orientation = orientation;
    }
}
