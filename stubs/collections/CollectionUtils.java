// kotlin.collections.CollectionsKt under an invented name, merged by R8 with three hash-step outlines (hashString, hashObject,
// mixDouble); each member says which library function it is.
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Object single(List list) {
        return CollectionsKt.single(list);
    }

    public static Object singleOrNull(List list) {
        return CollectionsKt.singleOrNull(list);
    }

    public static ArrayList plus(Collection items, Iterable more) {
        return (ArrayList) CollectionsKt.plus(items, more);
    }

    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    /** toSet */
    public static Set defensiveCopy(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** sortedWith */
    public static List applyChecks(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** firstOrNull */
    public static Object firstRow(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** joinToString with its defaults mask (bit 0 separator, 1 prefix, 2 postfix, 3 limit, 4 truncated, 5 transform). */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        // Mask bits 3 and 4 are never read, so the limit is always -1 (no limit) and truncated is
        // always "...", which are the library's own defaults.
        return CollectionsKt.joinToString(items, (defaults & 1) != 0 ? ", " : separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix, -1, "...", (defaults & 32) != 0 ? null : transform);
    }

    /** joinToString */
    public static String joinWith(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return joinToString(items, separator, prefix, postfix, transform, defaults);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** toList */
    public static List copyToList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static ArrayList toMutableList(Iterable items) {
        return (ArrayList) CollectionsKt.toMutableList(items);
    }

    /** drop, count first */
    public static List drop(int n, Iterable items) {
        // Takes the count before the items, the reverse of Kotlin's drop(items, n); a negative
        // count still throws IllegalArgumentException.
        return CollectionsKt.drop(items, n);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    /** last */
    public static Object lastElement(List list) {
        return CollectionsKt.last(list);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static double average(Iterable items) {
        return CollectionsKt.averageOfDouble(items);
    }

    public static List distinct(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    public static List sorted(Iterable items) {
        return CollectionsKt.sorted((Iterable<Comparable>) items);
    }

    public static Comparable maxOrNull(Iterable items) {
        return CollectionsKt.maxOrNull((Iterable<Comparable>) items);
    }

    /** maxOrNull */
    public static Comparable maxElement(Iterable items) {
        return CollectionsKt.maxOrNull((Iterable<Comparable>) items);
    }

    /** getOrNull, index first */
    public static Object getOrNull(Integer index, List list) {
        // The boxed index comes before the list, the reverse of getOrNull(list, index); a null
        // index throws NullPointerException when unboxed.
        return CollectionsKt.getOrNull(list, index);
    }

    public static Set intersect(Iterable first, Iterable second) {
        return CollectionsKt.intersect(first, second);
    }

    /** R8 outline: one hash step over a string. */
    public static int hashString(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /** R8 outline: one hash step over an object. */
    public static int hashObject(Object value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }

    /** R8 outline: one hash step over a double. */
    public static int mixDouble(double value, int hash, int factor) {
        return (hash + Double.hashCode(value)) * factor;
    }
}
