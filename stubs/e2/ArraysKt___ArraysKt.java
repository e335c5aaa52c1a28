// kotlin.collections.ArraysKt (its ___ArraysKt part).
package e2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ArraysKt___ArraysKt {
    private ArraysKt___ArraysKt() {
    }

    // Kotlin's filterNotNull collects into an ArrayList, which the callers keep.
    public static java.util.ArrayList filterNotNull(java.lang.Object[] p0) {
        return (java.util.ArrayList) kotlin.collections.ArraysKt.filterNotNull(p0);
    }
}
