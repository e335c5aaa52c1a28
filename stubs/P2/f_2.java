// kotlinx.serialization.internal.BooleanSerializer under a minified name: a is its INSTANCE.
package P2;

import kotlinx.serialization.internal.BooleanSerializer;

public final class f_2 {
    public static final BooleanSerializer a = BooleanSerializer.INSTANCE;

    private f_2() {
    }
}
