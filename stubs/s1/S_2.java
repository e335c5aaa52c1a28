// kotlin.ranges.RangesKt under a minified name: d, e, f, g coerceAtLeast (double, float, long, Comparable), h coerceAtMost(float),
// i, j, k, l coerceIn (double, float, int, long).
package s1;

import kotlin.ranges.RangesKt;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class S_2 {
    private S_2() {
    }

    public static double d(double value, double minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    public static float e(float value, float minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    public static long f(long value, long minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    public static Comparable g(Comparable value, Comparable minimum) {
        return RangesKt.coerceAtLeast(value, minimum);
    }

    public static float h(float value, float maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }

    public static double i(double value, double minimum, double maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static float j(float value, float minimum, float maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static int k(int value, int minimum, int maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }

    public static long l(long value, long minimum, long maximum) {
        return RangesKt.coerceIn(value, minimum, maximum);
    }
}
