package app.rallevo.ui2;

/** A value held at or after a lower limit: the later of the two, as Ordering.maxOf gives it. */
public final class Comparables {
    private Comparables() {
    }

    public static Comparable limit(Comparable lowest, Comparable value) {
        return Ordering.maxOf(lowest, value);
    }
}
