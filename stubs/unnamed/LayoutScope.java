// Adapter: the placement scope as OffsetAnimation (a placeWithLayer inlined) uses it: attach marks a placeable as
// placed under the scope's motion frame of reference (the library's private handleMotionFrameOfReferencePlacement).
package unnamed;

import androidx.compose.ui.layout.Placeable;

public abstract class LayoutScope extends Placeable.PlacementScope {
    public final void attach(Placeable placeable) {
        PrivateMembers.invoke(Placeable.PlacementScope.class, "handleMotionFrameOfReferencePlacement",
                new Class<?>[] {Placeable.class}, this, placeable);
    }
}
