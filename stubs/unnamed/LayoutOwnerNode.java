// Stand-in: the measured node behind MeasureScope.layout's result (compose-ui's LookaheadCapablePlaceable keeps its
// placement scope internal): the scope its children are placed in when the result is placed.
package unnamed;

import androidx.compose.ui.layout.Placeable;

public final class LayoutOwnerNode {
    public Placeable.PlacementScope placementScope;
}
