// kotlinx.coroutines.channels.Channel under an invented name; for Java callers trySend answers ChannelClosed when the channel is closed.
package channels

import kotlinx.coroutines.channels.Channel

class EventChannel<E>(private val channel: Channel<E>) : Channel<E> by channel {
    @JvmName("trySend")
    fun trySendFromJava(element: E): Any = if (channel.trySend(element).isClosed) ChannelClosed else Unit

    // trySend under the other names the app's Java code calls it by (MainActivity's events).
    fun p(element: E) {
        channel.trySend(element)
    }

    fun post(element: E) = p(element)

    @JvmName("send")
    fun sendFromJava(element: E) = p(element)
}
