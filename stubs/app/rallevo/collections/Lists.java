// kotlin.collections.CollectionsKt.listOf(vararg) under an invented package.
package app.rallevo.collections;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Lists {
    private Lists() {
    }

    public static List listOf(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
