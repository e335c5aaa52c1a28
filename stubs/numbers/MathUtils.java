// kotlin.comparisons maxOf under an invented name (for doubles it is Math.max).
package numbers;

public final class MathUtils {
    private MathUtils() {
    }

    public static double maxOf(double a, double b) {
        return Math.max(a, b);
    }
}
