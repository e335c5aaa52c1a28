package app.rallevo.ui2;

/** The earlier of two dates (any two comparables), as Ordering.minOf gives it. */
public final class Dates {
    private Dates() {
    }

    public static Comparable earlier(Comparable a, Comparable b) {
        return Ordering.minOf(a, b);
    }
}
