// Adapter: compose-foundation-layout's Box placement (placeInBox, internal to the library) and the alignment its measure
// policy holds, as the inlined Box measure lambda calls them; handed on to Alignment.align and Placeable.place.
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/** The Box measure policy's alignment. */
class BoxAlignment(@JvmField val alignment: Alignment)

object BoxPlacement {
    /** placeInBox: the child aligned in the box's size (the child's own Box alignment is not read here). */
    @JvmStatic
    fun placeInBox(scope: Placeable.PlacementScope, placeable: Placeable, measurable: Measurable, direction: LayoutDirection, width: Int, height: Int, alignment: Alignment) {
        with(scope) {
            placeable.place(alignment.align(IntSize(placeable.width, placeable.height), IntSize(width, height), direction))
        }
    }
}
