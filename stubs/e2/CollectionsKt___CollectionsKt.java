// kotlin.collections.CollectionsKt (its ___CollectionsKt part); t2 is distinct.
package e2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class CollectionsKt___CollectionsKt {
    private CollectionsKt___CollectionsKt() {
    }

    // Kotlin's Collection.plus(Iterable) returns a new ArrayList, which the callers keep.
    public static java.util.ArrayList plus(java.util.Collection p0, java.lang.Iterable p1) {
        return (java.util.ArrayList) kotlin.collections.CollectionsKt.plus(p0, p1);
    }

    public static java.lang.Object firstOrNull(java.util.List p0) {
        return kotlin.collections.CollectionsKt.firstOrNull(p0);
    }

    public static java.util.List t2(java.lang.Iterable p0) {
        return kotlin.collections.CollectionsKt.distinct(p0);
    }

    public static kotlin.sequences.Sequence asSequence(java.lang.Iterable p0) {
        return kotlin.collections.CollectionsKt.asSequence(p0);
    }

    /** sorted */
    public static java.util.List Q2(java.lang.Iterable items) {
        return kotlin.collections.CollectionsKt.sorted((java.lang.Iterable<java.lang.Comparable>) items);
    }
}
