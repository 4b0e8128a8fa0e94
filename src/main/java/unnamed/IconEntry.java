/*
 * Holds the ImageVector a row shows as its leading icon.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/** A row's leading icon. */
public final class IconEntry {
    public final ImageVector image;

    public IconEntry(ImageVector image) {
        this.image = image;
    }
}
