// kotlinx.coroutines.channels.ChannelKt under an invented name: channel(capacity, defaults, onUndelivered) is Channel with its defaults mask.
package channels;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static EventChannel channel(int capacity, int defaults, Function1 onUndeliveredElement) {
        return new EventChannel(ChannelKt.Channel(capacity, BufferOverflow.SUSPEND, (defaults & 4) != 0 ? null : onUndeliveredElement));
    }
}
