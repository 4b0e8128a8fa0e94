// Stand-in: the pager's page actions of foundation's pagerSemantics (a private lambda there): kinds 0 (page up) and 2 (page left)
// go back a page, 1 (page down) and 3 (page right) forward; each animates there in the scope when the pager can
// scroll that way and says whether it could.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollPageAction(private val state: SuspendOwner, private val scope: CoroutineScope, private val kind: Byte) : () -> Boolean {
    override fun invoke(): Boolean {
        val forward = kind.toInt() % 2 == 1
        if (if (forward) !state.canScrollForward else !state.canScrollBackward) return false
        scope.launch { state.animateScrollToPage(state.currentPage + if (forward) 1 else -1) }
        return true
    }
}
