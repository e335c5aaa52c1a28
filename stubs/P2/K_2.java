// kotlinx.serialization.internal.IntSerializer under a minified name: a is its INSTANCE.
package P2;

import kotlinx.serialization.internal.IntSerializer;

public final class K_2 {
    public static final IntSerializer a = IntSerializer.INSTANCE;

    private K_2() {
    }
}
