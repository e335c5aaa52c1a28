// kotlin.collections.ArraysKt under an invented name: copyInto, copyIntoDefault (copyInto from index 0), filterNotNull,
// joinToString of bytes, addAll (array first).
package collections;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static Object[] copyInto(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    /** copyInto with startIndex left at its default 0 (the defaults mask is 6). */
    public static Object[] copyIntoDefault(Object[] source, Object[] destination, int destinationOffset, int endIndex, int defaults) {
        return ArraysKt.copyInto(source, destination, destinationOffset, 0, endIndex);
    }

    public static ArrayList filterNotNull(Object[] elements) {
        return (ArrayList) ArraysKt.filterNotNull(elements);
    }

    /** joinToString of the bytes with no separator, each through transform */
    public static String joinToString(byte[] bytes, Function1 transform) {
        return ArraysKt.joinToString(bytes, "", "", "", -1, "...", transform);
    }

    /** addAll, array first */
    public static boolean addAll(Object[] elements, Collection target) {
        return CollectionsKt.addAll(target, elements);
    }
}
