// kotlin.collections.SetsKt under a minified name: I0/J0 minus (element/Iterable), M0/L0 plus (element/Iterable),
// K0 mutableSetOf, N0 setOf.
package e2;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.SetsKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class E_2 {
    private E_2() {
    }

    public static LinkedHashSet I0(Set set, Object element) {
        return (LinkedHashSet) SetsKt.minus(set, element);
    }

    public static LinkedHashSet J0(Set set, Iterable elements) {
        // minus hands back an empty set of its own kind when nothing is left.
        return new LinkedHashSet(SetsKt.minus(set, elements));
    }

    public static Set K0(Object[] elements) {
        return SetsKt.mutableSetOf(elements);
    }

    public static LinkedHashSet L0(Set set, Iterable elements) {
        return (LinkedHashSet) SetsKt.plus(set, elements);
    }

    public static LinkedHashSet M0(Set set, Object element) {
        return (LinkedHashSet) SetsKt.plus(set, element);
    }

    public static Set N0(Object[] elements) {
        return SetsKt.setOf(elements);
    }
}
