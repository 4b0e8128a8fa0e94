// Adapter: Compose's TextRange as a packed long (start in the high 32 bits, end in the low), whose packing the library
// keeps internal, with the TextRange members the selection code calls; and the two small types of compose-foundation's
// selection adjustment that the inlined code reads (a word-boundary lookup and the anchors' directions).
package unnamed

import androidx.compose.ui.text.style.ResolvedTextDirection

object TextRangeUnpacker {
    /** TextRange.Zero. */
    @JvmField val EMPTY: Int = 0

    @JvmStatic fun start(range: Long): Int = (range shr 32).toInt()

    @JvmStatic fun end(range: Long): Int = range.toInt()

    @JvmStatic fun isCollapsed(range: Long): Boolean = start(range) == end(range)

    @JvmStatic fun isReversed(range: Long): Boolean = start(range) > end(range)

    @JvmStatic fun min(range: Long): Int = minOf(start(range), end(range))

    @JvmStatic fun max(range: Long): Int = maxOf(start(range), end(range))

    @JvmStatic fun getMax(range: Long): Int = max(range)
}

object RangePacker {
    /** TextRange(start, end). */
    @JvmStatic fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}

/** The range (packed TextRange) of the word (or other unit) at an offset. */
fun interface BoundaryLookup {
    fun rangeAt(offset: Int, forward: Boolean): Long
}

/** The text directions at a selection's two anchors. */
class RangeStyle(@JvmField val start: ResolvedTextDirection?, @JvmField val end: ResolvedTextDirection?)

/** kotlinx.coroutines' system property reader: read once the class is initialised. */
object SystemProps {
    @JvmField val INITIALIZED: Int = 1
}
