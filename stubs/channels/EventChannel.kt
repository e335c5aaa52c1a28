// kotlinx.coroutines.channels.Channel under an invented name; for Java callers trySend answers ChannelClosed when the channel is closed.
package channels

import kotlinx.coroutines.channels.Channel

class EventChannel<E>(private val channel: Channel<E>) : Channel<E> by channel {
    @JvmName("trySend")
    fun trySendFromJava(element: E): Any = if (channel.trySend(element).isClosed) ChannelClosed else Unit
}
