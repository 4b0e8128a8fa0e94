// Adapter: a real kotlinx Channel that Java can signal (Channel.trySend has a mangled JVM name).
package unnamed

import kotlinx.coroutines.channels.Channel

class SignalChannel(private val channel: Channel<Any?>) : Channel<Any?> by channel {
    // Java calls trySend(value) and ignores the result; true when the value was taken.
    @JvmName("trySend")
    fun trySendValue(element: Any?): Boolean = channel.trySend(element).isSuccess
}
