// kotlin.collections.ArraysKt under an invented name.
package collections;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ArrayUtils2 {
    private ArrayUtils2() {
    }

    /** joinToString of the bytes with no separator, each through transform */
    public static String joinToString(byte[] bytes, kotlin.jvm.functions.Function1 transform) {
        return kotlin.collections.ArraysKt.joinToString(bytes, "", "", "", -1, "...", transform);
    }

    public static java.util.List filterNotNull(java.lang.Object[] p0) {
        return kotlin.collections.ArraysKt.filterNotNull(p0);
    }
}
