// kotlin.collections.SetsKt under an invented name: withoutElement is minus, withElement is plus.
package util;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SetUtils {
    private SetUtils() {
    }

    public static java.util.Set withoutElement(java.util.Set p0, java.lang.Object p1) {
        return kotlin.collections.SetsKt.minus(p0, p1);
    }

    public static java.util.Set withoutElement(java.util.Set p0, java.lang.Object[] p1) {
        return kotlin.collections.SetsKt.minus(p0, p1);
    }

    public static java.util.Set withoutElement(java.util.Set p0, java.lang.Iterable p1) {
        return kotlin.collections.SetsKt.minus(p0, p1);
    }

    public static java.util.Set withoutElement(java.util.Set p0, kotlin.sequences.Sequence p1) {
        return kotlin.collections.SetsKt.minus(p0, p1);
    }

    public static java.util.Set withElement(java.util.Set p0, java.lang.Object p1) {
        return kotlin.collections.SetsKt.plus(p0, p1);
    }

    public static java.util.Set withElement(java.util.Set p0, java.lang.Object[] p1) {
        return kotlin.collections.SetsKt.plus(p0, p1);
    }

    public static java.util.Set withElement(java.util.Set p0, java.lang.Iterable p1) {
        return kotlin.collections.SetsKt.plus(p0, p1);
    }

    public static java.util.Set withElement(java.util.Set p0, kotlin.sequences.Sequence p1) {
        return kotlin.collections.SetsKt.plus(p0, p1);
    }
}
