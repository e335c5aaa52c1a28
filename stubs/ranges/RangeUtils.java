// kotlin.ranges.RangesKt under an invented name: clamp is coerceIn.
package ranges;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class RangeUtils {
    private RangeUtils() {
    }

    public static double clamp(double p0, double p1, double p2) {
        return kotlin.ranges.RangesKt.coerceIn(p0, p1, p2);
    }
}
