/*
 * Callback that derives a value from the given layout coordinates.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

public interface ValueProvider {
    Object provide(LayoutCoordinates coordinates);
}
