package app.rallevo.ui2.numeric;

/** R8 outline class: a hash step for an int. */
public final class IntHasher {
    private IntHasher() {
    }

    public static int hash(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
