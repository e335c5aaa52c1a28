// kotlinx.coroutines.channels.ChannelResult.Closed under an invented name: what EventChannel.trySend answers on a closed channel.
package channels

object ChannelClosed
