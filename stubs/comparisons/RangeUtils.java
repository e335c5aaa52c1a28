// kotlin.ranges.RangesKt under an invented name: clampDate is coerceAtLeast.
package comparisons;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class RangeUtils {
    private RangeUtils() {
    }

    public static java.lang.Comparable coerceIn(java.lang.Comparable p0, java.lang.Comparable p1, java.lang.Comparable p2) {
        return kotlin.ranges.RangesKt.coerceIn(p0, p1, p2);
    }

    public static byte coerceIn(byte p0, byte p1, byte p2) {
        return kotlin.ranges.RangesKt.coerceIn(p0, p1, p2);
    }

    public static short coerceIn(short p0, short p1, short p2) {
        return kotlin.ranges.RangesKt.coerceIn(p0, p1, p2);
    }

    public static int coerceIn(int p0, int p1, int p2) {
        return kotlin.ranges.RangesKt.coerceIn(p0, p1, p2);
    }

    public static long coerceIn(long p0, long p1, long p2) {
        return kotlin.ranges.RangesKt.coerceIn(p0, p1, p2);
    }

    public static float coerceIn(float p0, float p1, float p2) {
        return kotlin.ranges.RangesKt.coerceIn(p0, p1, p2);
    }

    public static double coerceIn(double p0, double p1, double p2) {
        return kotlin.ranges.RangesKt.coerceIn(p0, p1, p2);
    }

    public static java.lang.Comparable clampDate(java.lang.Comparable p0, java.lang.Comparable p1) {
        return kotlin.ranges.RangesKt.coerceAtLeast(p0, p1);
    }

    public static byte clampDate(byte p0, byte p1) {
        return kotlin.ranges.RangesKt.coerceAtLeast(p0, p1);
    }

    public static short clampDate(short p0, short p1) {
        return kotlin.ranges.RangesKt.coerceAtLeast(p0, p1);
    }

    public static int clampDate(int p0, int p1) {
        return kotlin.ranges.RangesKt.coerceAtLeast(p0, p1);
    }

    public static long clampDate(long p0, long p1) {
        return kotlin.ranges.RangesKt.coerceAtLeast(p0, p1);
    }

    public static float clampDate(float p0, float p1) {
        return kotlin.ranges.RangesKt.coerceAtLeast(p0, p1);
    }

    public static double clampDate(double p0, double p1) {
        return kotlin.ranges.RangesKt.coerceAtLeast(p0, p1);
    }
}
