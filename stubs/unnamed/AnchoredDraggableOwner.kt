// Stand-in: foundation's anchored-draggable node (AnchoredDraggableNode, private to the library) as far as its fling
// (FlingAnimationCoroutine) reads it: the state it drags and the fling behaviour it resolved.
package unnamed

import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.FlingBehavior

class AnchoredDraggableOwner(@JvmField val state: AnchoredDraggableState<*>) {
    @JvmField var resolvedFlingBehavior: FlingBehavior? = null
}
