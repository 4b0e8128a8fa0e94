// Adapter: a laid-out text (Compose TextLayoutResult) as the arena's code holds it: the layout with its size as a packed
// IntSize (width in the high 32 bits, height in the low), which Java cannot read from TextLayoutResult itself.
package unnamed

import androidx.compose.ui.text.TextLayoutResult

class SelectionHandleInfo(@JvmField val layout: TextLayoutResult) {
    /** TextLayoutResult.size, packed. */
    @JvmField val size: Long = (layout.size.width.toLong() shl 32) or (layout.size.height.toLong() and 0xFFFFFFFFL)
}
