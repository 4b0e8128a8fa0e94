// Stand-in: the queue of mouse-wheel scroll deltas a wheel-scrolling logic (EventDispatcher) keeps (a channel in the
// library; the first commit builds it as kind 12 of a merged class and never reads it).
package unnamed

import kotlinx.coroutines.channels.Channel

class ScrollDeltaChannel(@JvmField val kind: Int) {
    @JvmField val channel = Channel<Any?>(Channel.UNLIMITED)
}
