// kotlin.collections.ArraysKt under an invented name: copyRange is copyOfRange.
package util;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static byte[] copyRange(byte[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }
}
