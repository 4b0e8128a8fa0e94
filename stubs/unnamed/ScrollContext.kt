// Stand-in: the pager's scroll position (PagerScrollPosition, which the served PagerState keeps private) as
// PagerController and ScrollDragHandler read it: its pager, the pager's current page, and the page offset fraction
// that a scroll without remeasure moves.
package unnamed

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

class ScrollContext(@JvmField val owner: SuspendOwner) {
    @JvmField val currentPage: IntState = object : IntState {
        override val intValue: Int
            get() = owner.currentPage
    }

    @JvmField val offset: MutableFloatState = mutableFloatStateOf(owner.currentPageOffsetFraction)
}
