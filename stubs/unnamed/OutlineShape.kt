// Adapter: a Compose Shape (androidx.compose.ui.graphics.Shape) whose outline the tree reads as fields: the outline
// kinds (Outline.Rectangle, Rounded, Generic) as RectOutline, RoundedOutline and PathOutline.
package unnamed

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class OutlineShape(@JvmField val shape: Shape) {
    /** createOutline(size, layoutDirection, density), the size packed. */
    fun createOutline(size: Long, layoutDirection: LayoutDirection, density: Density): ShapeOutline =
        when (val outline = shape.createOutline(Size(size), layoutDirection, density)) {
            is Outline.Rectangle -> RectOutline(outline)
            is Outline.Rounded -> RoundedOutline(outline)
            is Outline.Generic -> PathOutline(outline)
        }
}

abstract class ShapeOutline(@JvmField val outline: Outline)

class RectOutline(outline: Outline.Rectangle) : ShapeOutline(outline) {
    @JvmField val rect: Rect = outline.rect
}

class RoundedOutline(outline: Outline.Rounded) : ShapeOutline(outline) {
    @JvmField val roundRect: RoundRect = outline.roundRect
}

class PathOutline(outline: Outline.Generic) : ShapeOutline(outline) {
    @JvmField val path: Path = outline.path
}
