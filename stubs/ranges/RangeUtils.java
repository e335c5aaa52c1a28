// kotlin.ranges.RangesKt under an invented name: clamp is coerceIn.
package ranges;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class RangeUtils {
    private RangeUtils() {
    }

    public static java.lang.Comparable clamp(java.lang.Comparable p0, java.lang.Comparable p1, java.lang.Comparable p2) {
        return kotlin.ranges.RangesKt.coerceIn(p0, p1, p2);
    }

    public static byte clamp(byte p0, byte p1, byte p2) {
        return kotlin.ranges.RangesKt.coerceIn(p0, p1, p2);
    }

    public static short clamp(short p0, short p1, short p2) {
        return kotlin.ranges.RangesKt.coerceIn(p0, p1, p2);
    }

    public static int clamp(int p0, int p1, int p2) {
        return kotlin.ranges.RangesKt.coerceIn(p0, p1, p2);
    }

    public static long clamp(long p0, long p1, long p2) {
        return kotlin.ranges.RangesKt.coerceIn(p0, p1, p2);
    }

    public static float clamp(float p0, float p1, float p2) {
        return kotlin.ranges.RangesKt.coerceIn(p0, p1, p2);
    }

    public static double clamp(double p0, double p1, double p2) {
        return kotlin.ranges.RangesKt.coerceIn(p0, p1, p2);
    }
}
