// kotlinx.serialization.descriptors.SerialKind.ENUM under a minified holder: f is ENUM.
package N2;

import kotlinx.serialization.descriptors.SerialKind;

public final class j_2 {
    public static final SerialKind f = SerialKind.ENUM.INSTANCE;

    private j_2() {
    }
}
