// kotlinx.serialization.internal.StringSerializer under a minified name: a is its INSTANCE.
package P2;

import kotlinx.serialization.internal.StringSerializer;

public final class o0_2 {
    public static final StringSerializer a = StringSerializer.INSTANCE;

    private o0_2() {
    }
}
