// Adapter: a laid-out text (Compose TextLayoutResult) as the arena's code holds it: the layout with its size as a packed
// IntSize (width in the high 32 bits, height in the low), which Java cannot read from TextLayoutResult itself; and as
// SelectionController moves a cursor over it (lines, word boundaries as a packed TextRange, cursor rectangles).
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection

class SelectionHandleInfo(@JvmField val layout: TextLayoutResult) {
    /** TextLayoutResult.size, packed. */
    @JvmField val size: Long = (layout.size.width.toLong() shl 32) or (layout.size.height.toLong() and 0xFFFFFFFFL)

    @JvmField val paragraphs = MultiParagraphLayout(layout)

    fun getDirection(offset: Int): ResolvedTextDirection = layout.getParagraphDirection(offset)

    fun getPosition(offset: Int) = BoundsRect(layout.getCursorRect(offset))

    fun getRightEdge(line: Int) = layout.getLineRight(line)

    fun getLeftEdge(line: Int) = layout.getLineLeft(line)

    fun getLineRange(offset: Int) = TextRangeUnpacker.pack(layout.getWordBoundary(offset))

    fun getLineStartOffset(line: Int) = layout.getLineStart(line)
}

/** The same layout's lines, with the line count as a field and positions as packed offsets. */
class MultiParagraphLayout(private val layout: TextLayoutResult) {
    @JvmField val lineCount = layout.lineCount

    fun getLineForOffset(offset: Int) = layout.getLineForOffset(offset)

    fun getLineForVertical(y: Float) = layout.getLineForVerticalPosition(y)

    fun getLineBottom(line: Int) = layout.getLineBottom(line)

    fun getLineEnd(line: Int, visibleEnd: Boolean) = layout.getLineEnd(line, visibleEnd)

    fun getOffsetForPosition(position: Long) =
        layout.getOffsetForPosition(Offset(position))
}
