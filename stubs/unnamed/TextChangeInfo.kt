// Stand-in: the semantics property whose two flags TextAccessibility turns into an event's text change types (bits 2
// and 4). The newer compose-ui the first commit was built with has it; the served 1.10 has no such property, so this
// key is TextAccessibility's own and nothing in the app sets it.
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyKey

class TextChangeInfo(@JvmField val a: Boolean, @JvmField val b: Boolean) {
    companion object {
        @JvmField val KEY = SemanticsPropertyKey<TextChangeInfo>("TextChangeInfo")
    }
}
