// kotlin.collections.ArraysKt under a minified name: T0 filterNotNull, I0 asList.
package e2;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.ArraysKt;

public final class l_2 {
    private l_2() {
    }

    public static ArrayList T0(Object... elements) {
        return (ArrayList) ArraysKt.filterNotNull(elements);
    }

    public static List I0(Object[] elements) {
        return ArraysKt.asList(elements);
    }
}
