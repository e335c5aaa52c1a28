// kotlin.collections.ArraysKt (its ___ArraysKt part).
package e2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ArraysKt___ArraysKt {
    private ArraysKt___ArraysKt() {
    }

    public static java.util.List filterNotNull(java.lang.Object[] p0) {
        return kotlin.collections.ArraysKt.filterNotNull(p0);
    }
}
