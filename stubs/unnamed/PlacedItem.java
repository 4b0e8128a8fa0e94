// Adapter: a measured child (androidx.compose.ui.layout.Placeable) with its size as the fields CenteredOverlayWriter
// reads.
package unnamed;

import androidx.compose.ui.layout.Placeable;

public final class PlacedItem {
    public final Placeable placeable;
    public final int width;
    public final int height;

    public PlacedItem(Placeable placeable) {
        this.placeable = placeable;
        this.width = placeable.getWidth();
        this.height = placeable.getHeight();
    }
}
