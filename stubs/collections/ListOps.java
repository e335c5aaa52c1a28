// kotlin.collections.CollectionsKt under an invented name: asList is listOf, plusElement is plus, setOf is SetsKt.setOf.
package collections;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ListOps {
    private ListOps() {
    }

    /** joinToString with its defaults mask (bit 0 separator, 1 prefix, 2 postfix, 3 limit, 4 truncated, 5 transform). */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, kotlin.jvm.functions.Function1 transform, int defaults) {
        // Mask bits 3 and 4 are ignored here too: the limit is fixed at -1 and truncated at "...".
        return kotlin.collections.CollectionsKt.joinToString(items, (defaults & 1) != 0 ? ", " : separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix, -1, "...", (defaults & 32) != 0 ? null : transform);
    }

    public static java.util.List listOf(java.lang.Object... p0) {
        return kotlin.collections.CollectionsKt.listOf(p0);
    }

    public static void throwCountOverflow() {
        kotlin.collections.CollectionsKt.throwCountOverflow();
    }

    public static java.util.ArrayList plus(java.util.Collection p0, java.lang.Iterable p1) {
        return (java.util.ArrayList) kotlin.collections.CollectionsKt.plus(p0, p1);
    }

    public static java.util.List take(java.lang.Iterable p0, int p1) {
        return kotlin.collections.CollectionsKt.take(p0, p1);
    }

    public static java.util.List asList(java.lang.Object... p0) {
        return kotlin.collections.CollectionsKt.listOf(p0);
    }

    public static java.util.List listOfNotNull(java.lang.Object p0) {
        return kotlin.collections.CollectionsKt.listOfNotNull(p0);
    }

    // Index first, the reverse of Kotlin's getOrNull(list, index); an index out of range still
    // gives null.
    public static java.lang.Object getOrNull(int index, java.util.List list) {
        return kotlin.collections.CollectionsKt.getOrNull(list, index);
    }

    public static boolean contains(java.lang.Iterable p0, java.lang.Object p1) {
        return kotlin.collections.CollectionsKt.contains(p0, p1);
    }

    public static java.util.List toList(java.lang.Iterable p0) {
        return kotlin.collections.CollectionsKt.toList(p0);
    }

    public static void throwIndexOverflow() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    public static java.util.List sortedWith(java.lang.Iterable p0, java.util.Comparator p1) {
        return kotlin.collections.CollectionsKt.sortedWith(p0, p1);
    }

    public static java.util.Set setOf(java.lang.Object... p0) {
        return kotlin.collections.SetsKt.setOf(p0);
    }

    public static java.util.ArrayList plusElement(java.util.Collection p0, java.lang.Object p1) {
        return (java.util.ArrayList) kotlin.collections.CollectionsKt.plus(p0, p1);
    }

    public static java.lang.Comparable minOrNull(java.lang.Iterable p0) {
        return kotlin.collections.CollectionsKt.minOrNull((java.lang.Iterable<java.lang.Comparable>) p0);
    }

    public static java.lang.Object firstOrNull(java.util.List p0) {
        return kotlin.collections.CollectionsKt.firstOrNull(p0);
    }

    public static java.util.List distinct(java.lang.Iterable p0) {
        return kotlin.collections.CollectionsKt.distinct(p0);
    }

    // Count first, the reverse of Kotlin's drop(items, n).
    public static java.util.List drop(int n, java.lang.Iterable items) {
        return kotlin.collections.CollectionsKt.drop(items, n);
    }
}
