// kotlinx.serialization.internal.LongSerializer under a minified name: a is its INSTANCE.
package P2;

import kotlinx.serialization.internal.LongSerializer;

public final class P_2 {
    public static final LongSerializer a = LongSerializer.INSTANCE;

    private P_2() {
    }
}
