// kotlinx.serialization.internal.DoubleSerializer under a minified name: a is its INSTANCE.
package P2;

import kotlinx.serialization.internal.DoubleSerializer;

public final class t_2 {
    public static final DoubleSerializer a = DoubleSerializer.INSTANCE;

    private t_2() {
    }
}
