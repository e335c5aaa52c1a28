// kotlin.collections.SetsKt under an invented name: withoutElement is minus, withElement is plus.
package util;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SetUtils {
    private SetUtils() {
    }

    public static java.util.LinkedHashSet withoutElement(java.util.Set p0, java.lang.Object p1) {
        return (java.util.LinkedHashSet) kotlin.collections.SetsKt.minus(p0, p1);
    }

    public static java.util.LinkedHashSet withElement(java.util.Set p0, java.lang.Object p1) {
        return (java.util.LinkedHashSet) kotlin.collections.SetsKt.plus(p0, p1);
    }
}
