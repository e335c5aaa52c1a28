// kotlin.collections.ArraysKt under a minified name: T0 is filterNotNull.
package e2;

import java.util.ArrayList;
import kotlin.collections.ArraysKt;

public final class l_2 {
    private l_2() {
    }

    public static ArrayList T0(Object... elements) {
        return (ArrayList) ArraysKt.filterNotNull(elements);
    }
}
