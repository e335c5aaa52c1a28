// kotlinx.serialization.internal.FloatSerializer under a minified name: a is its INSTANCE.
package P2;

import kotlinx.serialization.internal.FloatSerializer;

public final class C_2 {
    public static final FloatSerializer a = FloatSerializer.INSTANCE;

    private C_2() {
    }
}
