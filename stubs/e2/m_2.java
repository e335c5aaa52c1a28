// kotlin.collections.CollectionsKt (the ___CollectionsKt and ReversedViews parts) under a minified name; each member says
// which library function it is.
package e2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class m_2 {
    private m_2() {
    }

    /** intersect */
    public static Set A2(Iterable first, Iterable second) {
        return CollectionsKt.intersect(first, second);
    }

    /** joinToString with its defaults mask (bit 0 separator, 1 prefix, 2 postfix, 3 limit, 4 truncated, 5 transform). */
    public static String D2(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        // The library's joinToString$default takes limit and truncated as arguments and uses them
        // when bits 3 and 4 are clear. This stub takes neither, so whatever those bits hold, every
        // item is joined and "..." is never added.
        return CollectionsKt.joinToString(items, (defaults & 1) != 0 ? ", " : separator, (defaults & 2) != 0 ? "" : prefix,
                (defaults & 4) != 0 ? "" : postfix, -1, "...", (defaults & 32) != 0 ? null : transform);
    }

    /** last */
    public static Object E2(List list) {
        return CollectionsKt.last(list);
    }

    /** lastOrNull */
    public static Object F2(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** maxOrNull */
    public static Comparable G2(Iterable items) {
        return CollectionsKt.maxOrNull((Iterable<Comparable>) items);
    }

    /** minOrNull */
    public static Comparable I2(Iterable items) {
        return CollectionsKt.minOrNull((Iterable<Comparable>) items);
    }

    /** minOrNull */
    public static Comparable J2(Iterable items) {
        return CollectionsKt.minOrNull((Iterable<Comparable>) items);
    }

    /** plus(Collection, Iterable) */
    public static ArrayList L2(Collection items, Iterable more) {
        return (ArrayList) CollectionsKt.plus(items, more);
    }

    /** plus(Collection, element) */
    public static ArrayList M2(Collection items, Object element) {
        return (ArrayList) CollectionsKt.plus(items, element);
    }

    /** single(Iterable) */
    public static Object N2(Iterable items) {
        return CollectionsKt.single(items);
    }

    /** single(List) */
    public static Object O2(List list) {
        return CollectionsKt.single(list);
    }

    /** singleOrNull(List) */
    public static Object P2(List list) {
        return CollectionsKt.singleOrNull(list);
    }

    /** sorted */
    public static List Q2(Iterable items) {
        return CollectionsKt.sorted((Iterable<Comparable>) items);
    }

    /** sortedWith */
    public static List R2(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** take */
    public static List S2(Iterable items, int n) {
        return CollectionsKt.take(items, n);
    }

    /** takeLast, count first */
    public static List T2(int n, List list) {
        return CollectionsKt.takeLast(list, n);
    }

    /** toList */
    public static List V2(Iterable items) {
        return CollectionsKt.toList(items);
    }

    /** toSet */
    public static Set Z2(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    /** zip */
    public static ArrayList a3(Iterable first, Iterable second) {
        return (ArrayList) CollectionsKt.zip(first, second);
    }

    /** zipWithNext */
    public static List b3(Iterable items) {
        return CollectionsKt.zipWithNext(items);
    }

    /** asSequence */
    public static Sequence o2(Iterable items) {
        return CollectionsKt.asSequence(items);
    }

    /** sum of doubles */
    public static double p2(Iterable items) {
        return CollectionsKt.sumOfDouble(items);
    }

    /** average of doubles */
    public static double q2(Iterable items) {
        return CollectionsKt.averageOfDouble(items);
    }

    /** chunked */
    public static List r2(Iterable items, int size) {
        return CollectionsKt.chunked(items, size);
    }

    /** contains */
    public static boolean s2(Iterable items, Object element) {
        return CollectionsKt.contains(items, element);
    }

    /** distinct */
    public static <T> List<T> t2(Iterable<T> items) {
        return CollectionsKt.distinct(items);
    }

    /** drop, count first */
    public static List u2(int n, Iterable items) {
        return CollectionsKt.drop(items, n);
    }

    /** filterNotNull */
    public static List v2(Iterable items) {
        return CollectionsKt.filterNotNull(items);
    }

    /** first(List) */
    public static Object x2(List list) {
        return CollectionsKt.first(list);
    }

    /** firstOrNull(List) */
    public static Object y2(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** getOrNull, index first */
    public static Object z2(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
