// kotlin.collections.CollectionsKt (the __MutableCollectionsKt part) under a minified name: k2 addAll, m2 removeAll(predicate).
package e2;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class s_2 {
    private s_2() {
    }

    public static boolean k2(Collection target, Iterable elements) {
        return CollectionsKt.addAll(target, elements);
    }

    public static boolean m2(List list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
