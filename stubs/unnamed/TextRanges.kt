// Adapter: Compose's TextRange packing (start in the high 32 bits, end in the low; its reader is TextRangeUnpacker in
// TextFieldState.kt), which the library keeps internal; and the two small types of compose-foundation's
// selection adjustment that the inlined code reads (a word-boundary lookup and the anchors' directions).
package unnamed

import androidx.compose.ui.text.style.ResolvedTextDirection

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
