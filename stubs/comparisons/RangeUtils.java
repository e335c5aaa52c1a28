// kotlin.ranges.RangesKt under an invented name: clampDate is coerceAtLeast.
package comparisons;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class RangeUtils {
    private RangeUtils() {
    }

    public static double coerceIn(double p0, double p1, double p2) {
        return kotlin.ranges.RangesKt.coerceIn(p0, p1, p2);
    }

    public static java.lang.Comparable clampDate(java.lang.Comparable p0, java.lang.Comparable p1) {
        return kotlin.ranges.RangesKt.coerceAtLeast(p0, p1);
    }
}
