// Stand-in: an entry of a layout-node list sorted by position (compose-ui's focus/semantics ordering): its coordinates, null when not placed.
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

public interface NodeEntry {
    LayoutCoordinates coordinates();
}
