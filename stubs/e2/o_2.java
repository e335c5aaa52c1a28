// kotlin.collections.CollectionsKt (the __IterablesKt part) under a minified name: i2 is collectionSizeOrDefault.
package e2;

import kotlin.collections.CollectionsKt;

public final class o_2 {
    private o_2() {
    }

    public static int i2(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
