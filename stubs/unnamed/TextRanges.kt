// Adapter: the two small types of compose-foundation's selection adjustment that the inlined code reads (a
// word-boundary lookup and the anchors' directions) over packed TextRanges (TextRangeUnpacker in TextFieldState.kt).
package unnamed

import androidx.compose.ui.text.style.ResolvedTextDirection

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
