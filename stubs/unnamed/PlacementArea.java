// Adapter: the placement block's receiver (androidx.compose.ui.layout.Placeable.PlacementScope).
package unnamed;

import androidx.compose.ui.layout.Placeable;

public final class PlacementArea {
    public final Placeable.PlacementScope scope;

    public PlacementArea(Placeable.PlacementScope scope) {
        this.scope = scope;
    }

    // place(placeable, x, y) with the default zIndex 0.
    public static void placeAt(PlacementArea area, PlacedItem item, int x, int y) {
        area.scope.place(item.placeable, x, y, 0.0f);
    }
}
