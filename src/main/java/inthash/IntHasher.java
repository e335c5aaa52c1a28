package inthash;

/** R8 outline class: a hash step for an int. */
public final class IntHasher {
    private IntHasher() {
    }

    public static int combine(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }
}
