// kotlin.collections.CollectionsKt and SetsKt under an invented name.
package collections;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SetUtils {
    private SetUtils() {
    }

    public static java.util.Set union(java.lang.Iterable p0, java.lang.Iterable p1) {
        return kotlin.collections.CollectionsKt.union(p0, p1);
    }

    public static java.util.Set subtract(java.lang.Iterable p0, java.lang.Iterable p1) {
        return kotlin.collections.CollectionsKt.subtract(p0, p1);
    }

    public static java.util.Set setOf(java.lang.Object p0) {
        return kotlin.collections.SetsKt.setOf(p0);
    }

    public static java.util.Set setOf(java.lang.Object... p0) {
        return kotlin.collections.SetsKt.setOf(p0);
    }

    public static java.util.Set minus(java.util.Set p0, java.lang.Iterable p1) {
        return kotlin.collections.SetsKt.minus(p0, p1);
    }
}
