// kotlin.collections.CollectionsKt (the __CollectionsKt part) under a minified name: b2 getLastIndex, c2 listOf(vararg),
// d2 listOfNotNull, g2 throwIndexOverflow, h2 throwCountOverflow.
package e2;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {
    }

    public static int b2(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static List c2(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List d2(Object element) {
        return CollectionsKt.listOfNotNull(element);
    }

    public static void g2() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void h2() {
        CollectionsKt.throwCountOverflow();
    }
}
